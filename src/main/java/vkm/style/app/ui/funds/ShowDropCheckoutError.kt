/*
 * Hides AddFundActivity's progress indicator, then shows a Cashfree error's message as an error
 * toast. It is offered both as a suspend function and as an extension.
 */
package vkm.style.app.ui.funds

import vkm.style.app.data.response.CashFreeError
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.showToast

internal suspend inline fun showDropCheckoutError(
    activity: AddFundActivity,
    error: CashFreeError
) {
    activity.apply {
        hideProgress()
        showToast(activity, error.message, ToastType.Error)
    }
}

internal fun AddFundActivity.showDropCheckoutError(error: CashFreeError) {
    hideProgress()
    this.showToast(error.message, ToastType.Error)
}
