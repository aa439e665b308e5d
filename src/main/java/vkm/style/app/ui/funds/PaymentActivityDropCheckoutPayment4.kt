package vkm.style.app.ui.funds

internal fun PaymentActivity.hideDropCheckoutProgress() = hideProgress()
