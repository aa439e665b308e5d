/*
 * Maps each sign-up, OTP, login, MPIN and password request to its own LiveData field, fed from an
 * AuthRepository flow. The IO launch only obtains the flow; collecting it in viewModelScope is
 * what lets each collector assign value directly. Calling a method again adds another collector on
 * the same field, so the field shows whichever emission came last. LiveData replays that last
 * Resource to any new observer.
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
import vkm.style.app.data.response.ForgatPasswordDetails
import vkm.style.app.data.response.LoginDetails
import vkm.style.app.data.response.PassCodeManipulationDetails
import vkm.style.app.data.response.PinDetails
import vkm.style.app.data.response.RegistrationDetails
import vkm.style.app.data.response.ResendOtpDetails
import vkm.style.app.data.response.SendOtpDetails
import vkm.style.app.data.response.SendOtpForgetDetails
import vkm.style.app.data.response.VerifyOtpForgetDetails
import vkm.style.app.repository.AuthRepository
import vkm.style.app.utils.resource.Resource

/**
 * Sign up, OTP, login, MPIN and password state. As in AppViewModel, every call starts a new
 * collection in viewModelScope that writes its LiveData on the main dispatcher.
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    private val repository: AuthRepository
) : ViewModel() {

    /**
     * An observer gets the stored Resource as soon as it subscribes, so a screen reattached to
     * this view model sees the previous result again.
     */
    val registerLiveData = MutableLiveData<Resource<RegistrationDetails>>()
    /**
     * Filled only by sendOtp(mobile). The three-argument overload writes registrationOtpLiveData,
     * so the overload called decides which observer hears back.
     */
    val sendOtpLiveData = MutableLiveData<Resource<SendOtpForgetDetails>>()
    val registrationOtpLiveData = MutableLiveData<Resource<SendOtpDetails>>()
    /**
     * Resends land here, apart from registrationOtpLiveData, so an observer of the first send is
     * not notified by them.
     */
    val resendOtpLiveData = MutableLiveData<Resource<ResendOtpDetails>>()
    val verifyOtpLiveData = MutableLiveData<Resource<VerifyOtpForgetDetails>>()
    val loginDetailsLiveData = MutableLiveData<Resource<LoginDetails>>()
    val checkMpinLiveData = MutableLiveData<Resource<PinDetails>>()
    val forgetPasswordLiveData = MutableLiveData<Resource<ForgatPasswordDetails>>()
    val changePassLiveData = MutableLiveData<Resource<CommonResponseDetails>>()
    val passCodeManipulationLiveData = MutableLiveData<Resource<PassCodeManipulationDetails>>()


    // The screens collect no email or referral id, so both go out empty.
    fun registerUser(name: String, mobile: String, password: String, mpin: String) {
        // Assigning value from an IO thread would throw, since setValue requires the main thread.
        // It works here only because the assignment runs in the collector that launchIn starts in
        // viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            repository.registerUser(name, mobile, password, mpin, email = "", referid = "").onEach {
                registerLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    fun sendOtp(mobile: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.sendOtp(mobile).onEach {
                sendOtpLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Same name as sendOtp(mobile) but a different repository call and target field; name and
     * status go to the server along with the mobile.
     */
    fun sendOtp(name: String, mobile: String, status: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.sendOtp(name, mobile, status).onEach {
                registrationOtpLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    fun resendOtp(name: String, mobile: String, status: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.resendOtp(name, mobile, status).onEach {
                resendOtpLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    /**
     * mobile and otp are passed as given; this method checks neither.
     */
    fun verifyOtp(mobile: String, otp: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.verifyOtp(mobile, otp).onEach {
                verifyOtpLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    /**
     * This only publishes the result; nothing here stores the LoginDetails in PrefUtils.
     */
    fun getLoginDetails(mobile: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getLoginDetails(mobile, password).onEach {
                loginDetailsLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    /**
     * The MPIN check result reaches checkMpinLiveData only.
     */
    fun checkMpin(memberId: String, mpin: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.checkMpin(memberId, mpin).onEach {
                checkMpinLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Sends the member id and the new password; unlike changePassword, no old password goes with
     * it.
     */
    fun forgetPasswordDetails(memberId: String, newPassword: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.forgetPasswordDetails(memberId, newPassword).onEach {
                forgetPasswordLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    /**
     * The repository method is postChangePassword, and old then new password keep this order in
     * the call; swapping two String arguments would still compile.
     */
    fun changePassword(memberId: String, oldPassword: String, newPassword: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.postChangePassword(memberId, oldPassword, newPassword).onEach {
                changePassLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    // Arguments keep the Api order: new passcode, old passcode, then the action ("forget").
    fun passCodeManipulation(memberId: String, newPasscode: String, oldPasscode: String, action: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.passCodeManipulation(memberId, newPasscode, oldPasscode, action).onEach {
                passCodeManipulationLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }
}
