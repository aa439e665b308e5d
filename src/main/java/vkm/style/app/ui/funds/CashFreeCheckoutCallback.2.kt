package vkm.style.app.ui.funds

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.utils.CFErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import vkm.style.app.utils.showToast

class CashFreeCheckoutCallback(private val activity: PaymentActivity) : CFCheckoutResponseCallback {

    override fun onPaymentFailure(cfErrorResponse: CFErrorResponse?, orderID: String?) {
        runBlocking(Dispatchers.Main) {
            activity.hideProgress()
            activity.showToast(cfErrorResponse?.message)
        }
    }

    override fun onPaymentVerify(orderID: String?) {
        val userId = activity.mPrefUtils.userId
        val points = if (userId != null) activity.points else null
        val paymentType = if (points != null && orderID != null) activity.selectedPaymentType?.paymentType else null
        when {
            userId != null && points != null && orderID != null && paymentType != null -> {
                activity.mHomeViewModel.addPoints(userId, points, orderID, paymentType)
            }
        }
    }
}
