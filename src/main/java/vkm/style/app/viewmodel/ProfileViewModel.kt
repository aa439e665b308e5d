/*
 * Exposes profile loading and bank or UPI detail updates from ProfileRepository to observers as
 * Resource values in three LiveData fields. Each public method starts a coroutine on the IO
 * dispatcher, gets a flow from the repository, and collects that flow in viewModelScope, writing
 * every emission to the matching LiveData. The calls need no set order. Each call starts a new
 * collection without cancelling earlier ones, so the latest emission from any of them is what
 * observers see.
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
import vkm.style.app.data.response.CommonResponseDetails
import vkm.style.app.data.response.ProfileDetails
import vkm.style.app.repository.ProfileRepository
import vkm.style.app.utils.resource.Resource

/**
 * Manages the state of [Resource] events for profile api
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(private val repository: ProfileRepository) : ViewModel() {


    val profileDetailsLiveData: MutableLiveData<Resource<ProfileDetails>> = MutableLiveData()
    val bankDetailsLiveData: MutableLiveData<Resource<CommonResponseDetails>> = MutableLiveData()
    val upiDetailsLiveData: MutableLiveData<Resource<CommonResponseDetails>> = MutableLiveData()


    fun getProfileDetails(memberId: String) {
        viewModelScope.launch(Dispatchers.IO) {

            // launchIn(viewModelScope) runs onEach in the scope's main-thread context rather than
            // on IO, which setting LiveData.value requires.
            repository.getProfileDetails(memberId).onEach {
                profileDetailsLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    fun updateBankDetails(
        memberId: String,
        ac_holder_name: String,
        account_no: String,
        ifsc_code: String,
        bank_name: String,
        branch_name: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The type is fixed to "bank", and the five remaining values are passed by position,
            // so their order must match the repository's parameters.
            repository.updateBankDetails(
                member_id = memberId,
                type = "bank",
                ac_holder_name, account_no, ifsc_code, bank_name, branch_name
            ).onEach {
                bankDetailsLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    fun updateUpiDetails(
        memberId: String,
        type: String,
        mobileNo: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The mobileNo argument is sent to the repository as upi_id.
            repository.updateUpiDetails(
                member_id = memberId,
                type,
                upi_id = mobileNo
            ).onEach {
                upiDetailsLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

}
