/*
 * Exposes three repository flows to the UI as LiveData. Each fetch method gets a flow from
 * AppRepository and collects it in viewModelScope. Every emitted Resource is written into the
 * matching LiveData. Collection ends when the ViewModel is cleared.
 */
package vkm.style.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import vkm.style.app.data.response.AdminDetails
import vkm.style.app.data.response.AppUpdateDetails
import vkm.style.app.data.response.GameRateData
import vkm.style.app.repository.AppRepository
import vkm.style.app.utils.resource.Resource

@HiltViewModel
class AppViewModel @Inject constructor(
    private val repository: AppRepository
) : ViewModel() {

    val adminDetailsLiveData = MutableLiveData<Resource<AdminDetails>>()
    val appUpdateLiveData = MutableLiveData<Resource<AppUpdateDetails>>()
    val gameRateLiveData = MutableLiveData<Resource<GameRateData>>()


    fun getAdminDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getAdminDetails().onEach {
                // Setting value directly is allowed here because launchIn(viewModelScope) runs
                // collection on the scope's main dispatcher, not on the IO coroutine that only
                // built the flow.
                adminDetailsLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    fun getAppUpdate() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getAppUpdateDetails().onEach {
                appUpdateLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Each call starts another collector alongside any earlier one, so repeated calls deliver
     * emissions from every flow still active.
     */
    fun getGameRate() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGameRate().onEach {
                gameRateLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }
}
