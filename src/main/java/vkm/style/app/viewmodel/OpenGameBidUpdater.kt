/*
 * Passes each OpenGameDetails resource straight into the view model's openGameLiveData value,
 * adding no checks or conversion.
 */
package vkm.style.app.viewmodel

import vkm.style.app.data.response.OpenGameDetails
import vkm.style.app.utils.resource.Resource

class OpenGameBidUpdater(private val viewModel: HomeViewModel) {

    suspend fun update(resource: Resource<OpenGameDetails>) {
        viewModel.openGameLiveData.value = resource
    }
}
