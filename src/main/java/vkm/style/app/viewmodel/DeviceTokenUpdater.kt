/*
 * Hands each PushTokenDetails resource unchanged to the view model's deviceTokenLiveData value,
 * with no checks or conversion.
 */
package vkm.style.app.viewmodel

import vkm.style.app.data.response.PushTokenDetails
import vkm.style.app.utils.resource.Resource

class DeviceTokenUpdater(
    private val viewModel: HomeViewModel
) {

    suspend fun update(resource: Resource<PushTokenDetails>) {
        viewModel.deviceTokenLiveData.value = resource
    }
}
