/*
 * Forwards each SubmitAnswerResponse resource unchanged to the view model's submitAnswerLiveData
 * value; update is suspend, though its body never suspends.
 */
package vkm.style.app.viewmodel

import vkm.style.app.data.response.SubmitAnswerResponse
import vkm.style.app.utils.resource.Resource

class SubmitAnswersUpdater(private val viewModel: HomeViewModel) {

    suspend fun update(resource: Resource<SubmitAnswerResponse>) {
        viewModel.submitAnswerLiveData.value = resource
    }
}
