/*
 * Hands each WithdrawPointData resource unchanged to the view model's withdrawPointsLiveData
 * value; update is suspend but never actually suspends.
 */
package vkm.style.app.viewmodel

import vkm.style.app.data.response.WithdrawPointData
import vkm.style.app.utils.resource.Resource

class WithdrawPointsUpdater(
    private val viewModel: HomeViewModel
) {

    suspend fun update(resource: Resource<WithdrawPointData>) {
        viewModel.withdrawPointsLiveData.value = resource
    }
}
