/*
 * Stores each QuestionsData resource it receives as the view model's playAgainLiveData value,
 * passing it through unchanged.
 */
package vkm.style.app.viewmodel

import vkm.style.app.data.response.QuestionsData
import vkm.style.app.utils.resource.Resource

class PlayAgainUpdater(private val viewModel: HomeViewModel) {

    suspend fun update(resource: Resource<QuestionsData>) {
        viewModel.playAgainLiveData.value = resource
    }
}
