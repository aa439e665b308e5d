/*
 * Wraps three API calls as cold flows of Resource states. Each request runs only when its flow is
 * collected, and runs again on each new collection. Each flow emits a loading state, then the
 * ResponseHandler's wrapped result, or its handled exception if the request throws.
 */
package vkm.style.app.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import vkm.style.app.api.Api
import vkm.style.app.data.response.AdminDetails
import vkm.style.app.data.response.AppUpdateDetails
import vkm.style.app.data.response.GameRateData
import vkm.style.app.utils.resource.Resource
import vkm.style.app.utils.resource.ResponseHandler

class AppRepository @Inject constructor(val api: Api, val responseHandler: ResponseHandler) {

    fun getAppUpdateDetails() = flow<Resource<AppUpdateDetails>> {
        emit(
            kotlin.runCatching {
                // Loading is emitted inside runCatching, before the request starts. A throw from
                // the request then falls to getOrElse.
                emit(Resource.loading())
                responseHandler.handleResponse(api.getAppUpdates())
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    /**
     * This is declared suspend, so callers need a coroutine, though building the flow starts no
     * work.
     */
    suspend fun getAdminDetails() = flow<Resource<AdminDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                responseHandler.handleResponse(api.getAdminDetails())
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun getGameRate() = flow<Resource<GameRateData>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                responseHandler.handleResponse(api.getGameRate())
            }.getOrElse { responseHandler.handleException(it) }
        )
    }
}
