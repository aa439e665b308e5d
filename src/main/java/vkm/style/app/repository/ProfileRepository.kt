/*
 * Exposes the profile read and the two payment-detail updates as cold Flows of Resource. Each
 * emits loading before its Api call, then ResponseHandler's result for the reply or for any thrown
 * exception. The bank and UPI updates differ only in the fields they carry, and both read the
 * reply as CommonResponseDetails.
 */
package vkm.style.app.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import vkm.style.app.api.Api
import vkm.style.app.data.response.CommonResponseDetails
import vkm.style.app.data.response.ProfileDetails
import vkm.style.app.utils.resource.Resource
import vkm.style.app.utils.resource.ResponseHandler

/**
 * Profile details and the member's payment details; both updates post to
 * updateMemberPaymentDetails.php.
 */
class ProfileRepository @Inject constructor(val api: Api, val responseHandler: ResponseHandler) {

    fun getProfileDetails(member_id: String) = flow<Resource<ProfileDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // member_id is forwarded as is; an empty id still makes a request.
                responseHandler.handleResponse(api.getProfileDetails(member_id))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    // type goes out as the status field.
    fun updateBankDetails(
        member_id: String,
        type: String,
        ac_holder_name: String,
        account_no: String,
        ifsc_code: String,
        bank_name: String,
        branch_name: String
    ) = flow<Resource<CommonResponseDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // The seven fields go out in the declared order, with no format check on
                // account_no or ifsc_code.
                responseHandler.handleResponse(
                    api.postBankDetails(
                        member_id, type, ac_holder_name, account_no, ifsc_code, bank_name, branch_name
                    )
                )
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    // type goes out as status and upi_id as mobileno.
    fun updateUpiDetails(member_id: String, type: String, upi_id: String) =
        flow<Resource<CommonResponseDetails>> {
            emit(
                kotlin.runCatching {
                    emit(Resource.loading())
                    // Each collection posts again, so collecting the same flow twice repeats the
                    // update.
                    responseHandler.handleResponse(api.postUPIDetails(member_id, type, upi_id))
                }.getOrElse { responseHandler.handleException(it) }
            )
        }
}
