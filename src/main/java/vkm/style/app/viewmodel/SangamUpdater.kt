/*
 * Writes each SangamGameDetails resource unchanged into the view model's sangamLiveData value,
 * adding no checks of its own.
 */
package vkm.style.app.viewmodel

import vkm.style.app.data.response.SangamGameDetails
import vkm.style.app.utils.resource.Resource

class SangamUpdater(
    private val viewModel: HomeViewModel
) {

    suspend fun update(resource: Resource<SangamGameDetails>) {
        viewModel.sangamLiveData.value = resource
    }
}
