/*
 * Handles Cashfree checkout results for AddFundActivity. A verified payment credits the amount
 * typed in the activity's amount field to the stored user through the home view model. A failure
 * hides the progress indicator and shows Cashfree's error message.
 */
package vkm.style.app.ui.funds

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.utils.CFErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import vkm.style.app.utils.showToast
import vkm.style.app.utils.resource.userId

class CashFreeCheckoutCallback(
    private val activity: AddFundActivity
) : CFCheckoutResponseCallback {
    /**
     * Called when Cashfree reports the payment for [orderID]; credits the entered amount to the current user.
     */
    override fun onPaymentVerify(orderID: String?) {
        activity.apply {
            val id = mPrefUtils.userId
            // Nothing is credited if the user id, the order id or the selected payment type is
            // null, and no message is shown in those cases.
            if (id != null) {
                // The amount is passed on as the raw field text, without parsing or checking.
                val point = binding.etAmount.text.toString()
                if (orderID != null) {
                    val paymentType = selectedPaymentType?.paymentType
                    if (paymentType != null)
                        mHomeViewModel.addPoints(
                            userId = id,
                            point = point,
                            appOrderId = orderID,
                            paymentType = paymentType
                        )
                }
            }
        }
    }

    override fun onPaymentFailure(cfErrorResponse: CFErrorResponse?, orderID: String?) {
        // Blocks the calling thread until hiding progress and showing the toast have run on the
        // main dispatcher.
        runBlocking(Dispatchers.Main) {
            activity.hideProgress()
            showToast(activity, cfErrorResponse?.message)
        }
    }
}
