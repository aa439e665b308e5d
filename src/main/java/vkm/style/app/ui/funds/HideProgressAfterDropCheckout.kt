/*
 * Two ways to hide AddFundActivity's progress indicator: a suspend function and an extension.
 */
package vkm.style.app.ui.funds

internal suspend fun hideProgressAfterDropCheckout(activity: AddFundActivity) = activity.hideProgress()

internal fun AddFundActivity.hideDropCheckoutProgress() = hideProgress()
