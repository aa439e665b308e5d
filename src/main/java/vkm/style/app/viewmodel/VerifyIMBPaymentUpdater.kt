/*
 * Assigns each VerifyIMBPaymentDetails resource, unchanged, to the view model's
 * verifyIMBPaymentsLiveData value; update still needs a coroutine to call.
 */
package vkm.style.app.viewmodel

import vkm.style.app.data.response.VerifyIMBPaymentDetails
import vkm.style.app.utils.resource.Resource

class VerifyIMBPaymentUpdater(
    private val viewModel: HomeViewModel
) {

    suspend fun update(resource: Resource<VerifyIMBPaymentDetails>) {
        viewModel.verifyIMBPaymentsLiveData.value = resource
    }
}
