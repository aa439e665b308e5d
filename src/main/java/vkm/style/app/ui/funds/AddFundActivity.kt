/*
 * Runs the wallet top-up screen: the user enters an amount, it is checked against the admin
 * deposit limits, and a payment is started through one of several gateways. A click on Pay Now
 * asks HomeViewModel for a transaction id, and the observer of that response branches on
 * selectedPayMethod. The branches are an IMB order opened in a Custom Tab, Cashfree drop checkout,
 * Razorpay checkout, a QR order, or a UPI app intent. Each gateway reports back through its own
 * channel: the Razorpay listener methods, the Cashfree callback, two activity-result launchers, or
 * the deep-link check in onCreate. These callbacks then call addPoints or a verify endpoint.
 * selectedPayMethod, selectedPaymentType, transactionId and the amount field are read again when
 * results arrive, so they must stay unchanged between starting and finishing a payment.
 */
package vkm.style.app.ui.funds

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.cashfree.ApiException
import com.cashfree.Cashfree
import com.cashfree.model.CreateOrderRequest
import com.cashfree.model.CustomerDetails
import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.exception.CFException
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.ui.api.CFDropCheckoutPayment
import com.cashfree.pg.ui.api.CFPaymentComponent
import com.google.gson.Gson
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.data.response.CashFreeError
import vkm.style.app.data.response.OrderResponse
import vkm.style.app.data.response.RazorPayError
import vkm.style.app.databinding.ActivityAddFundBinding
import vkm.style.app.utils.Constants
import vkm.style.app.utils.Constants.PaymentMethod
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.openWhatsapp
import vkm.style.app.utils.payment.PayData
import vkm.style.app.utils.payment.UpiPayment
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.adminDetails
import vkm.style.app.utils.resource.profileDetails
import vkm.style.app.utils.resource.userDetails
import vkm.style.app.utils.resource.userId
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.utils.VolleySingleton
import vkm.style.app.viewmodel.AppViewModel
import vkm.style.app.viewmodel.HomeViewModel
import vkm.style.app.viewmodel.ProfileViewModel

/**
 * Because the base class is given in the annotation, Hilt supplies Hilt_AddFundActivity as the
 * superclass, which extends BaseActivity and injects mPrefUtils during super.onCreate.
 * Implementing PaymentResultListener on the activity is what routes Razorpay checkout results into
 * onPaymentSuccess and onPaymentError.
 */
@AndroidEntryPoint(BaseActivity::class)
class AddFundActivity : Hilt_AddFundActivity(), View.OnClickListener, PaymentResultListener {
    /**
     * The viewModels delegates scope all three view models to this activity, so their LiveData
     * streams outlive configuration changes and resend their latest value to the observers
     * attached in setObservers.
     */
    private val mProfileViewModel by viewModels<ProfileViewModel>()
    val mHomeViewModel by viewModels<HomeViewModel>()
    private val mAppViewModel by viewModels<AppViewModel>()
    /**
     * Assigned in onCreate before anything touches a view; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: ActivityAddFundBinding

    /**
     * Chooses the gateway branch in the transaction-id observer, the create-order observer and
     * paymentLauncher. Pay Now always sets IMB, and a successful addPoints resets it to null.
     */
    private var selectedPayMethod: PayType? = null
    /**
     * Supplies paymentType, packageName and the UPI id for the credit and UPI calls. While it is
     * null, every let-chain that needs paymentType skips its addPoints call, so nothing is
     * credited.
     */
    var selectedPaymentType: PaymentMethod? = null
    /**
     * Regenerated on every onCreate, including a recreation caused by a deep link. It is used as
     * the order id for UPI credits and as the reference passed to both verify endpoints.
     */
    private var transactionId: String? = null

    /**
     * Shared store for the user, profile and admin details; the admin entry provides gateway keys,
     * merchant data and deposit limits.
     */
    @Inject
    lateinit var mPrefUtils: PrefUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing is turned on, so the root is padded by the system-bar insets below
        // and content does not sit under the status or navigation bar.
        enableEdgeToEdge()
        binding = ActivityAddFundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        // Must run before the deep-link check, because the success branch sends this id to
        // verifyIMBPayment.
        transactionId = getSaltString()
        // Compares the whole data URI as a string. With no data the text is "null" and matches
        // neither branch, and a URI with a query string or any other extra text also matches
        // neither.
        when (intent?.data.toString()) {
            Constants.UrlsAndPaths.BASE_URL + "imb/failed.php" -> {
                Log.d("PAYMENT", "Payment Failed")
                showToast(this, "Payment Failed", ToastType.Error)
            }

            // Return from the IMB payment page. Verification runs with the user id, and its
            // observer finishes the screen when the server answers success.
            Constants.UrlsAndPaths.BASE_URL + "imb/success.php" -> {
                Log.d("PAYMENT", "Payment Success")
                mPrefUtils.userId?.let {
                    mHomeViewModel.verifyIMBPayment(
                        it, transactionId.toString()
                    )
                }
            }
        }
        // Observers are attached before getAdminDetails is triggered below, so its loading and
        // result states reach the progress and toast handling.
        setObservers()
        setListeners()
        // Fills the labels from the cached profile; a missing field prints as "null" in the
        // template. walletTv is refreshed again when the profile observer succeeds.
        binding.tvPhoneNumber.text = "User Contact No: ${mPrefUtils.profileDetails?.member_mobile}"
        binding.tvUserName.text = "User Name: ${mPrefUtils.profileDetails?.member_name}"
        binding.walletTv.text =
            getString(
                R.string.rupee_s, mPrefUtils.profileDetails?.member_wallet_balance.toString()
            )

        // Admin details hold the deposit limits and gateway keys read by isValid and the payment
        // branches. Until the observer stores them, those reads use whatever is already cached in
        // prefs.
        mAppViewModel.getAdminDetails()
    }

    /**
     * The profile is reloaded on every resume, so the wallet balance updates after returning from
     * a browser tab, a payment app or a checkout screen.
     */
    override fun onResume() {
        super.onResume()
        mPrefUtils.userId?.let { mProfileViewModel.getProfileDetails(it) }
    }

    /**
     * Opens the IMB payment URL in a Custom Tab pinned to one browser package, falling back to a
     * plain ACTION_VIEW intent if the launch throws. No activity result comes back on this path;
     * completion is seen only through the deep-link check in onCreate.
     */
    fun openUrlInCustomTab(context: Context, url: String) {
        val builder = CustomTabsIntent.Builder()
        builder.setShowTitle(true)
        val customTabsIntent = builder.build()

        customTabsIntent.intent.setPackage("com.android.chrome") // Ensure Chrome is used

        try {
            customTabsIntent.launchUrl(context, url.toUri())
        } catch (e: Exception) {
            // Fallback to a regular browser if Custom Tabs are not available
            val browserIntent = Intent(Intent.ACTION_VIEW, url.toUri())
            context.startActivity(browserIntent)
        }
    }

    /**
     * Each observer maps Status to the same pattern: LOADING shows progress, ERROR and EXCEPTION
     * hide it and toast the error message, and SUCCESS does the stream-specific work.
     */
    private fun setObservers() {
        // Stores the first profile entry and only then reads the balance back from prefs for
        // walletTv. getOrNull(0) passes null when the list is empty or missing.
        mProfileViewModel.profileDetailsLiveData.observe(this) { resource ->
            val data = resource.data
            val error = resource.error
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    if (data != null) {
                        mPrefUtils.setProfileDetails(data.profile_details?.getOrNull(0))
                        binding.walletTv.text = getString(
                            R.string.rupee_s, mPrefUtils.profileDetails?.member_wallet_balance.toString()
                        )
                    } else showToast(
                        this, asString(R.string.something_went_wrong), ToastType.Error
                    )
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> showProgress()
                else -> {}
            }
        }
        // Keeps only the first admin row; progress is hidden after the data is handled, whatever
        // the outcome.
        mAppViewModel.adminDetailsLiveData.observe(this) { resource ->
            val data = resource.data
            val error = resource.error
            when (resource.status) {
                Status.SUCCESS -> {
                    if (data != null) {
                        val adminData = data.adminData?.getOrNull(0)
                        mPrefUtils.setAdminDetails(adminData)
                    } else showToast(
                        this, asString(R.string.something_went_wrong), ToastType.Error
                    )
                    hideProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> showProgress()
                else -> {}
            }
        }
        // Main dispatch point for a payment. From the response only a case-insensitive "success"
        // status is checked; the order reference used afterwards is the activity's own
        // transactionId, not anything from this response.
        mHomeViewModel.transactionIdLiveData.observe(this) { resource ->
            val data = resource.data
            val error = resource.error
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    if (data != null) {
                        if (data.status.equals("success", true)) {
                            // A null selectedPayMethod and PayType.UPI have no branch of their own
                            // and fall to openUPIApp.
                            when (selectedPayMethod) {
                                PayType.IMB -> {
                                    // Each nested let is a gate: phone, IMB API key, transactionId
                                    // and user id must all be non-null, or nothing happens and no
                                    // message is shown. Only user id and amount go into the
                                    // request.
                                    mPrefUtils.userDetails?.phone?.let { phone ->
                                        mPrefUtils.adminDetails?.imb_api_key?.let {
                                            binding.etAmount.text.toString()?.let { pointsToAdd ->
                                                transactionId?.let { order_id ->
                                                    mPrefUtils.userDetails!!.user_id?.let { userId ->
                                                        // Prepare JSON payload
                                                        val jsonBody = JSONObject().apply {
                                                            // The body carries only the user id and the raw
                                                            // amount text; the payment URL comes back from the
                                                            // server.
                                                            put("user_id", userId)
                                                            put("amount", pointsToAdd)
                                                        }

                                                        // Make POST request using Volley
                                                        showProgress()
                                                        // Volley delivers both listeners on the main thread,
                                                        // so they can hide progress, show toasts and launch
                                                        // the Custom Tab directly.
                                                        val request = object : JsonObjectRequest(
                                                            Request.Method.POST,
                                                            Constants.UrlsAndPaths.BASE_URL + "imb/create_order.php",
                                                            jsonBody,
                                                            Response.Listener<JSONObject> { response ->
                                                                hideProgress()
                                                                // Handle success response
                                                                Log.d(
                                                                    "POST_SUCCESS",
                                                                    response.toString()
                                                                )
                                                                // The URL is taken from the parsed OrderResponse,
                                                                // while status and message are read straight from
                                                                // the raw JSON object.
                                                                val orderResponse = Gson().fromJson(
                                                                    response.toString(),
                                                                    OrderResponse::class.java
                                                                )
                                                                // A false status shows the server message; a true
                                                                // status opens payment_url through
                                                                // openUrlInCustomTab.
                                                                if (!response.getBoolean("status")) {
                                                                    showToast(
                                                                        this@AddFundActivity,
                                                                        response.getString("message"),
                                                                        ToastType.Error
                                                                    )
                                                                } else {
                                                                    // Redirect to payment URL using Chrome Custom Tabs
                                                                    openUrlInCustomTab(
                                                                        this@AddFundActivity,
                                                                        orderResponse.data.result.payment_url
                                                                    )
                                                                }
                                                            },
                                                            Response.ErrorListener { error ->
                                                                // Handle error response
                                                                hideProgress()
                                                                // The Volley error is logged in full, and only its
                                                                // message is shown to the user.
                                                                Log.e(
                                                                    "POST_ERROR",
                                                                    error.toString()
                                                                )
                                                                showToast(
                                                                    this@AddFundActivity,
                                                                    error.message,
                                                                    ToastType.Error
                                                                )
                                                            }
                                                        ) {}
                                                        // Add request to Volley request queue
                                                        VolleySingleton.getInstance(this)
                                                            .addToRequestQueue(request)
                                                    }
                                                }
                                            }
                                        }

                                    }

                                }

                                PayType.CASH_FREE -> {
                                    // The Cashfree flow does its own order creation and checkout,
                                    // and it credits the wallet through its callback.
                                    cashFreeGateway()
                                }

                                PayType.RAZORPAY -> {
                                    // The Razorpay key comes from admin details. A null or empty
                                    // key shows a warning instead of opening checkout.
                                    val key_id = mPrefUtils.adminDetails?.razorpay_api_key
                                    if (key_id.isNullOrEmpty()) {
                                        // Show error toast if the key_id is not available
                                        showToast(
                                            this,
                                            getString(R.string.razorpay_api_key_not_available),
                                            ToastType.Warning
                                        )
                                    } else {
                                        // Proceed with Razorpay Gateway if the key_id is available
                                        razorpayGateway(key_id)
                                    }
                                }

                                PayType.SMART_UPI -> {
                                    mPrefUtils.userDetails?.phone?.let { phone ->
                                        mPrefUtils.adminDetails?.smartupi_api_key?.let {
                                            binding.etAmount.text.toString()?.let { pointsToAdd ->
                                                transactionId?.let { order_id ->
                                                    mPrefUtils.userDetails!!.user_id?.let { userId ->
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Sends the fixed endpoint, client identifier and amount to
                                // qrOrder, and the reply arrives in qrLiveData. transactionId only
                                // gates the call and is not passed.
                                PayType.QR -> {
                                    binding.etAmount.text.toString()?.let { pointsToAdd ->
                                        transactionId?.let { order_id ->
                                            mHomeViewModel.qrOrder(
                                                "https://api.bos.center/api/BOS/V4/DynamicQRCode",
                                                "YOUR_BOS_CLIENT_ID",
                                                pointsToAdd
                                            )
                                        }
                                    }
                                }

                                else -> openUPIApp()
                            }
                        } else showToast(
                            this, asString(R.string.something_went_wrong), ToastType.Error
                        )
                    } else showToast(
                        this, asString(R.string.something_went_wrong), ToastType.Error
                    )
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }

                else -> {}
            }
        }
        // Handles a created order by opening its payment page through paymentLauncher, so the
        // launcher's result callback can run verification when the page returns. Methods other
        // than IMB and SMART_UPI ignore the order.
        mHomeViewModel.createOrderLiveData.observe(this) { resource ->
            val data = resource.data
            val error = resource.error
            when (resource.status) {
                Status.SUCCESS -> {
                    if (data != null) {
                        when (selectedPayMethod) {
                            PayType.IMB -> {
                                Log.e("lucifer", "setObservers: ${data.status}")
                                // Here status is a Boolean, unlike the string "success" checked by
                                // the other responses.
                                if (!data.status) {
                                    showToast(this, data.message, ToastType.Error)
                                } else {
                                    // The intent is built by hand and started through
                                    // paymentLauncher rather than launchUrl, so an activity result
                                    // comes back to this screen.
                                    val builder =
                                        CustomTabsIntent.Builder().apply {
                                            setToolbarColor(getColor(R.color.blue))
                                        }
                                    val customTabsIntent = builder.build()
                                    customTabsIntent.intent.setPackage("com.android.chrome")
                                    customTabsIntent.intent.data = data.result.paymentUrl.toUri()
                                    paymentLauncher.launch(customTabsIntent.intent)
                                }
                            }

                            PayType.SMART_UPI -> {
                                val intent = Intent(this, PaymentWebActivity::class.java)
                                // PaymentWebActivity receives the payment URL under "reurl" and
                                // this activity's transactionId under "order_id"; renaming a key
                                // here means renaming it where it is read.
                                intent.putExtra("reurl", data.result.paymentUrl)
                                intent.putExtra("order_id", transactionId)
                                paymentLauncher.launch(intent)
                            }

                            else -> {

                            }
                        }
                    } else {
                        showToast(this, asString(R.string.something_went_wrong), ToastType.Error)
                        Log.e("lucifer", "222")
                    }
                    // Progress is hidden after any successful emission, including the null-data
                    // toast branch.
                    hideProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                    error?.errorMessage?.let { Log.e("lucifer", it) }
                    Log.e("lucifer", "33")

                }

                Status.EXCEPTION -> {
                    hideProgress()
                    Log.e("lucifer", "44")
                    error?.errorMessage?.let { Log.e("lucifer", it) }
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }

                else -> {}
            }

        }
        // A verified IMB payment closes the screen. Any other status shows the server message with
        // the default toast type and leaves the user here.
        mHomeViewModel.verifyIMBPaymentsLiveData.observe(this) { resource ->
            val data = resource.data
            val error = resource.error
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    if (data != null) {
                        if (data.status.equals("success", true)) {
                            finish()
                        } else showToast(this, data.message)
                    } else showToast(
                        this, asString(R.string.something_went_wrong), ToastType.Error
                    )
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> showProgress()
                else -> {}
            }
        }
        // Same handling as the IMB verification, for verifyPayment, which paymentLauncher calls
        // when selectedPayMethod is SMART_UPI.
        mHomeViewModel.verifyPaymentsLiveData.observe(this) { resource ->
            val data = resource.data
            val error = resource.error
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    if (data != null) {
                        if (data.status.equals("success", true)) {
                            finish()
                        } else showToast(this, data.message)
                    } else showToast(
                        this, asString(R.string.something_went_wrong), ToastType.Error
                    )
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> showProgress()
                else -> {}
            }
        }
        // Any non-null QR response counts as success; its contents are not inspected and the
        // balance is not reloaded here.
        mHomeViewModel.qrLiveData.observe(this) {
            val data = it.data
            val error = it.error
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    if (data != null) {
                        showToast(
                            this, getString(R.string.payment_successful), ToastType.Success
                        )
                    } else showToast(
                        this, asString(R.string.something_went_wrong), ToastType.Error
                    )
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> showProgress()
                else -> {}
            }
        }
        // A successful credit reloads the profile so walletTv shows the new balance. Clearing both
        // selections makes later callbacks that need selectedPaymentType skip addPoints, so one
        // payment cannot be credited twice through them.
        mHomeViewModel.addPointsLiveData.observe(this) { resource ->
            val data = resource.data
            val error = resource.error
            when (resource.status) {
                Status.SUCCESS -> {
                    if (data != null) {
                        if (data.status.equals("success", true)) {
                            mPrefUtils.userId?.let { mProfileViewModel.getProfileDetails(it) }
                            selectedPaymentType = null
                            selectedPayMethod = null
                        } else showToast(this, data.message)
                    } else showToast(
                        this, asString(R.string.something_went_wrong), ToastType.Error
                    )
                    hideProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> showProgress()
                else -> {}
            }
        }
        // A second observer on the same profile stream, so both run on each emission. This one
        // stores the first profile entry only when status equals "success" ignoring case; null
        // data or any other status shows the generic error.
        mProfileViewModel.profileDetailsLiveData.observe(this) { resource ->
            val data = resource.data
            val error = resource.error
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    if ("success".equals(data?.status, true)) {
                        mPrefUtils.setProfileDetails(data?.profile_details?.getOrNull(0))
                    } else showToast(
                        this, asString(R.string.something_went_wrong), ToastType.Error
                    )
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> showProgress()
                else -> {}
            }
        }
    }

    /**
     * Rejects an empty field first. Otherwise text that is not an integer becomes 0, for example
     * "12.5" becomes 0. Missing limits also become 0, and then any positive amount fails the
     * maximum check. With min 100 and max 5000: "50" shows the minimum toast, "6000" shows the
     * maximum toast, and "500" passes.
     */
    fun isValid(): Boolean {
        if (binding.etAmount.text == null || binding.etAmount.text.length == 0) {
            showToast(this, "Please enter points", ToastType.Warning)
            return false
        } else {
            val points = binding.etAmount.text?.toString()?.toIntOrNull() ?: 0
            val minDeposit = mPrefUtils.adminDetails?.min_deposit_rate?.toInt() ?: 0
            val maxDeposit = mPrefUtils.adminDetails?.max_deposite_rate?.toInt() ?: 0

            return when {
                points < minDeposit -> {
                    showToast(
                        this,
                        "Minimum deposit Limit is " + getString(R.string.rupee_s, minDeposit.toString()),
                        ToastType.Warning
                    )
                    false
                }

                points > maxDeposit -> {
                    showToast(
                        this,
                        "Maximum deposit Limit is " + getString(R.string.rupee_s, maxDeposit.toString()),
                        ToastType.Warning
                    )
                    false
                }

                else -> true // Valid if amount is within the range
            }
        }
    }


    /**
     * Both buttons go to the shared onClick, which tells them apart by view identity.
     */
    private fun setListeners() {
        binding.backBtn.setOnClickListener(this)
        binding.tvPayNow.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.backBtn -> {
                onBackPressedDispatcher.onBackPressed()
            }

            // Validation runs first. Because selectedPaymentType is cleared here, selectUpiMethod
            // always takes the transaction-id path from this button, with IMB as the method.
            binding.tvPayNow -> {
                if (!isValid()) return
                selectedPaymentType = null
                selectedPayMethod = PayType.IMB
                selectUpiMethod()
            }
        }
    }

    /**
     * Whatsapp hands off to openWhatsapp. Any other type requests a transaction id, whose observer
     * continues with selectedPayMethod; without a stored user id nothing happens.
     */
    private fun selectUpiMethod() {
        when (selectedPaymentType) {
            PaymentMethod.Whatsapp -> openWhatsapp(this, mPrefUtils)
            else -> {
                mPrefUtils.userId?.let { mHomeViewModel.getTransactionId(it) }

            }
        }
    }

    /**
     * Razorpay passes its payment id as orderID, and that id is recorded as the order for the
     * credit. The amount is read from the field at callback time, and nothing is credited while
     * selectedPaymentType is null.
     */
    override fun onPaymentSuccess(orderID: String?) {
        mPrefUtils.userId?.let { user_id ->
            binding.etAmount.text.toString()?.let { pointsToAdd ->
                orderID?.let { order_id ->
                    selectedPaymentType?.paymentType?.let { payment_type ->
                        mHomeViewModel.addPoints(
                            user_id, pointsToAdd, order_id, payment_type
                        )
                    }
                }
            }
        }
    }

    /**
     * The Razorpay response string is parsed as RazorPayError, and its description is shown after
     * progress is hidden.
     */
    override fun onPaymentError(code: Int, response: String?) {
        hideProgress()
        val errorResponse = Gson().fromJson(response, RazorPayError::class.java)
        showToast(this, errorResponse.error?.description, ToastType.Error)
    }

    /**
     * Gateways that selectedPayMethod can name. UPI has no branch of its own in the transaction-id
     * observer and, like null, ends in openUPIApp.
     */
    enum class PayType {
        CASH_FREE, RAZORPAY, IMB, SMART_UPI, QR,
        UPI
    }

    /**
     * Builds PayData from the selected app, the admin name and merchant code, transactionId and
     * the amount; any missing value is passed as the text "null". Any exception from building or
     * starting the payment is reported as the app not being installed. The app's answer arrives in
     * upiAppResultLauncher.
     */
    private fun openUPIApp() {
        val upiPayment: UpiPayment
        try {
            upiPayment = UpiPayment(this)
            val data = PayData(
                selectedPaymentType?.packageName.toString(),
                selectedPaymentType?.getUPIId(mPrefUtils).toString(),
                mPrefUtils.adminDetails?.name.toString(),
                transactionId.toString(),
                mPrefUtils.adminDetails?.marchant_code.toString(),
                binding.etAmount.text.toString(),
                selectedPaymentType?.paymentType.toString()
            )
            upiPayment.startPayment(data, upiAppResultLauncher)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(this, "${selectedPaymentType?.paymentType} app not installed")
        }
    }

    /**
     * Only RESULT_OK continues, and a missing user id stops the callback. The verify endpoint is
     * chosen by selectedPayMethod and always receives this activity's transactionId.
     */
    private val paymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val userId = mPrefUtils.userId ?: return@registerForActivityResult
                when (selectedPayMethod) {
                    PayType.SMART_UPI -> mHomeViewModel.verifyPayment(userId, transactionId.toString())
                    PayType.IMB -> mHomeViewModel.verifyIMBPayment(userId, transactionId.toString())
                    else -> {}
                }

            }
        }

    /**
     * Reads the UPI app's "response" extra. FAILURE is tested before SUCCESS, both ignoring case,
     * so a string containing both counts as a failure. For example, "...&Status=SUCCESS" requests
     * a credit of the amount field under transactionId, and the success toast appears before the
     * server replies.
     */
    private val upiAppResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Extract the response string from the intent
            val response = result.data?.getStringExtra("response")

            // Check if the result was successful and the response is not null
            if (result.resultCode == Activity.RESULT_OK && response != null) {
                when {
                    // If the response contains "Status=FAILURE", handle it as a payment failure
                    response.contains("Status=FAILURE", true) -> {
                        showToast(
                            this, getString(R.string.payment_failed_or_cancelled), ToastType.Error
                        )
                    }

                    // If the response contains "Status=SUCCESS", proceed with further actions
                    response.contains("Status=SUCCESS", true) -> {
                        mPrefUtils.userId?.let { user_id ->
                            transactionId?.let { order_id ->
                                selectedPaymentType?.paymentType?.let { payment_type ->
                                    mHomeViewModel.addPoints(
                                        user_id, binding.etAmount.text.toString(), order_id, payment_type
                                    )
                                }
                            }
                        }
                        showToast(this, getString(R.string.payment_success), ToastType.Success)
                    }

                    // For any other cases, consider it as a payment failure
                    else -> {
                        showToast(
                            this, getString(R.string.payment_failed_or_cancelled), ToastType.Error
                        )
                    }
                }
            } else {
                showToast(
                    this, getString(R.string.payment_failed_or_cancelled), ToastType.Error
                )
            }
        }


    /**
     * Builds a 20-character id by drawing each character from a 36-symbol alphabet of capitals and
     * digits, giving 36^20 possible values.
     */
    fun getSaltString(): String {
        val combinedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"

        val stringBuilder = StringBuilder()
        for (i in 0 until 20) {
            stringBuilder.append(combinedChars.random())
        }

        return stringBuilder.toString()
    }

    /**
     * Runs on an IO coroutine. The callback is set on the shared gateway service before checkout
     * starts so results come back here. A verified order credits the current amount under
     * Cashfree's order id. Phone, user id and amount must all be present or no checkout is
     * attempted.
     */
    private fun cashFreeGateway() {
        showProgress()
        CoroutineScope(Dispatchers.IO).launch {
            val gatewayService = CFPaymentGatewayService.getInstance()
            gatewayService.setCheckoutCallback(object : CFCheckoutResponseCallback {
                override fun onPaymentVerify(orderID: String?) {
                    hideProgress()
                    mPrefUtils.userId?.let { userId ->
                        orderID?.let { orderId ->
                            selectedPaymentType?.paymentType?.let { paymentType ->
                                mHomeViewModel.addPoints(
                                    userId, binding.etAmount.text.toString(), orderId, paymentType
                                )
                            }
                        }
                    }
                }

                override fun onPaymentFailure(cfErrorResponse: CFErrorResponse?, orderID: String?) {
                    hideProgress()
                    showToast(this@AddFundActivity, cfErrorResponse?.message, ToastType.Error)
                }
            })
            mPrefUtils.userDetails?.phone?.let { phone ->
                mPrefUtils.userId?.let { userId ->
                    binding.etAmount.text.toString()?.let { pointsToAdd ->
                        doDropCheckoutPayment(
                            userId, phone, pointsToAdd
                        )
                    }
                }
            }

        }
    }

    /**
     * Sets Cashfree's static client credentials from admin details in the sandbox environment,
     * then creates an order for the amount parsed as a Double in INR. The returned session id and
     * order id build a CFSession, and if either is null no checkout opens. Checkout offers card,
     * UPI and net banking with the given theme. A CFException hides progress and is rethrown
     * wrapped. An ApiException body is parsed as CashFreeError and its message shown on the main
     * thread.
     */
    suspend fun doDropCheckoutPayment(userId: String, phone: String, pointsToAdd: String) {
        withContext(Dispatchers.Main) { showProgress() }
        Cashfree.XClientId = mPrefUtils.adminDetails?.cashfree_client_id
        Cashfree.XClientSecret = mPrefUtils.adminDetails?.cashfree_api_key
        Cashfree.XEnvironment = Cashfree.SANDBOX
        val customerDetails = CustomerDetails()
        customerDetails.customerId = userId
        customerDetails.customerPhone = phone
        val createOrderRequest = CreateOrderRequest().apply {
            orderAmount = pointsToAdd.toDouble()
            orderCurrency = "INR"
            this.customerDetails = customerDetails
        }
        try {
            val cashfree = Cashfree()
            // The first argument is the API version string sent with the request; the three nulls
            // leave the optional request-id, idempotency and HTTP-client arguments unset.
            val response = cashfree.PGCreateOrder("2023-08-01", createOrderRequest, null, null, null)
            val paymentSessionID = response.data.paymentSessionId
            val orderId = response.data.orderId
            try {
                val cfSession = orderId?.let {
                    paymentSessionID?.let { sessionId ->
                        CFSession.CFSessionBuilder()
                            .setEnvironment(CFSession.Environment.SANDBOX)
                            .setPaymentSessionID(sessionId)
                            .setOrderId(orderId)
                            .build()
                    }
                }
                val paymentModes = CFPaymentComponent.CFPaymentComponentBuilder()
                    .add(CFPaymentComponent.CFPaymentModes.CARD).add(CFPaymentComponent.CFPaymentModes.UPI)
                    .add(CFPaymentComponent.CFPaymentModes.NB).build()
                val theme = CFTheme.CFThemeBuilder().setNavigationBarBackgroundColor("#006EE1")
                    .setNavigationBarTextColor("#ffffff").setButtonBackgroundColor("#006EE1")
                    .setButtonTextColor("#ffffff").setPrimaryTextColor("#000000")
                    .setSecondaryTextColor("#000000").build()
                val cfDropCheckoutPayment = cfSession?.let {
                    CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder().setSession(it)
                        .setCFUIPaymentModes(paymentModes).setCFNativeCheckoutUITheme(theme)
                        .build()
                }
                cfDropCheckoutPayment?.let {
                    CFPaymentGatewayService.getInstance().doPayment(this, it)
                }
            } catch (e: CFException) {
                withContext(Dispatchers.Main) { hideProgress() }
                throw RuntimeException(e)
            }

        } catch (e: ApiException) {
            val errorResponse = Gson().fromJson(e.responseBody, CashFreeError::class.java)
            withContext(Dispatchers.Main) {
                hideProgress()
                showToast(this@AddFundActivity, errorResponse?.message, ToastType.Error)
            }
            Log.e("TAG", "doDropCheckoutPayment: ${e.responseBody}")
        }
    }

    /**
     * Razorpay takes the amount in paise: "500" becomes 50000, and non-integer text becomes 0.
     * Checkout opens with the admin key, INR currency, the profile mobile prefilled and up to four
     * retries. Results arrive at onPaymentSuccess or onPaymentError. If building the options
     * throws, progress is hidden and the error is only logged.
     */
    fun razorpayGateway(keyId: String) {
        showProgress()
        val amountInPaisa =
            (binding.etAmount.text.toString().toIntOrNull() ?: 0) * 100  // Convert to paise
        Checkout.preload(applicationContext)
        val co = Checkout()
        co.setKeyID(keyId)
        co.setImage(R.mipmap.ic_launcher)
        val options = JSONObject()
        try {
            options.put("name", "Acme Play")
            options.put("description", "upi1")
            options.put("currency", "INR")
            options.put("amount", amountInPaisa)
            options.put("prefill.contact", mPrefUtils.profileDetails?.member_mobile)
            val retryObj = JSONObject()
            retryObj.put("enabled", true)
            retryObj.put("max_count", 4)
            options.put("retry", retryObj)
            co.open(this, options)
        } catch (e: JSONException) {
            hideProgress()
            e.printStackTrace()
            Log.e("lucifer", "razorpayGateway: ${e.message}")
        }
    }


}
