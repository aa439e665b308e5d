package vkm.style.app.ui.funds

internal fun AddFundActivity.hideDropCheckoutProgress() = hideProgress()
