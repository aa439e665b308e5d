/*
 * Wraps each sign-up, OTP, login, MPIN and password endpoint of Api in a cold Flow of Resource
 * values, one function per call. Every function follows the same steps: it emits a loading
 * Resource, awaits the suspending Api call, passes the reply to ResponseHandler.handleResponse and
 * emits what that returns. Anything thrown along the way goes to handleException, and its result
 * is emitted in place of the reply. Nothing is cached or shared between calls, and each new
 * collection of a returned flow sends the request again.
 */
package vkm.style.app.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import vkm.style.app.api.Api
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
import vkm.style.app.utils.resource.Resource
import vkm.style.app.utils.resource.ResponseHandler

/**
 * Sign up, OTP, login, MPIN and password calls. RepositoryModule also provides this class, so the
 * component uses that binding rather than this constructor.
 */
class AuthRepository @Inject constructor(val api: Api, val responseHandler: ResponseHandler) {

    /**
     * Like AppRepository, each collection emits loading, then one success or error Resource.
     */
    fun registerUser(
        name: String,
        mobileno: String,
        password: String,
        member_passcode: String,
        email: String,
        referid: String
    ) = flow<Resource<RegistrationDetails>> {
        // The outer emit sends whichever Resource the runCatching block yields: the handled reply
        // when the call returns, or the handled exception when the call or its handling throws.
        emit(
            kotlin.runCatching {
                // Loading goes out before the request starts, so a collector can show progress for
                // as long as the call takes. It sits inside runCatching, so on the error path the
                // error value also follows a loading value.
                emit(Resource.loading())
                // All six fields are passed through unchanged. Empty strings are not checked here
                // and still reach the request.
                responseHandler.handleResponse(
                    api.registerUser(name, mobileno, password, member_passcode, email, referid)
                )
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    // The one-field overload, posted to sendOtp.php.
    fun sendOtp(mobileNum: String) = flow<Resource<SendOtpForgetDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // Kotlin picks this overload by its single argument. Its result type,
                // SendOtpForgetDetails, differs from that of the three-argument sendOtp below.
                responseHandler.handleResponse(api.sendOtp(mobileNum))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    // The registration overload, posted to otpVerificationRegistration.php.
    fun sendOtp(username: String, mobileNum: String, status: String) = flow<Resource<SendOtpDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // status is forwarded as given; the repository attaches no meaning to its value.
                responseHandler.handleResponse(api.sendOtp(username, mobileNum, status))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    /**
     * Takes the same three fields as the registration sendOtp, but the reply is read as
     * ResendOtpDetails.
     */
    fun resendOtp(username: String, mobileNum: String, status: String) = flow<Resource<ResendOtpDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                responseHandler.handleResponse(api.resendOtp(username, mobileNum, status))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    // The two-field overload, posted to verifyOtp.php.
    fun verifyOtp(mobileNum: String, otp: String) = flow<Resource<VerifyOtpForgetDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                responseHandler.handleResponse(api.verifyOtp(mobileNum, otp))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun getLoginDetails(number: String, pass: String) = flow<Resource<LoginDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // number and pass are sent as given, with no trimming or empty check.
                responseHandler.handleResponse(api.getLoginDetails(number, pass))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun checkMpin(memberId: String, passcode: String) = flow<Resource<PinDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                responseHandler.handleResponse(api.checkMpin(memberId, passcode))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    /**
     * Only the member id and the new password are sent. Unlike postChangePassword below, no old
     * password goes with them.
     */
    fun forgetPasswordDetails(member_id: String, new_password: String) = flow<Resource<ForgatPasswordDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                responseHandler.handleResponse(api.forgetPasswordDetails(member_id, new_password))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun postChangePassword(
        member_id: String,
        member_password_old: String,
        new_password: String
    ) = flow<Resource<CommonResponseDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                responseHandler.handleResponse(
                    api.postChangePassword(member_id, member_password_old, new_password)
                )
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    /**
     * action is sent together with both passcodes. The repository does not check which of the
     * fields the chosen action needs, so an empty passcode is still sent.
     */
    fun passCodeManipulation(
        user_id: String,
        new_passcode: String,
        old_passcode: String,
        action: String
    ) = flow<Resource<PassCodeManipulationDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                responseHandler.handleResponse(
                    api.passCodeManipulation(user_id, new_passcode, old_passcode, action)
                )
            }.getOrElse { responseHandler.handleException(it) }
        )
    }
}
