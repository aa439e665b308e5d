/*
 * Passes a CreateOrderResponse resource straight into the view model's qrLiveData value, with no
 * filtering or conversion.
 */
package vkm.style.app.viewmodel

import vkm.style.app.data.response.CreateOrderResponse
import vkm.style.app.utils.resource.Resource

class QrOrderUpdater(private val viewModel: HomeViewModel) {

    suspend fun update(resource: Resource<CreateOrderResponse>) {
        viewModel.qrLiveData.value = resource
    }
}
