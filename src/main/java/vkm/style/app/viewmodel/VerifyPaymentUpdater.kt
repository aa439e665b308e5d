/*
 * Passes each VerifyPaymentDetails resource straight into the view model's verifyPaymentsLiveData
 * value; update must be called from a coroutine.
 */
package vkm.style.app.viewmodel

import vkm.style.app.data.response.VerifyPaymentDetails
import vkm.style.app.utils.resource.Resource

class VerifyPaymentUpdater(
    private val viewModel: HomeViewModel,
) {

    suspend fun update(resource: Resource<VerifyPaymentDetails>) {
        viewModel.verifyPaymentsLiveData.value = resource
    }
}
