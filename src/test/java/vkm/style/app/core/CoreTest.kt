/*
 * Builds AppRepository from the same module providers the app uses, with the Api aimed at the
 * backend, and checks what getAdminDetails emits. Each test collects the whole flow, and its last
 * emission carries either the result or the error.
 */
package vkm.style.app.core

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import vkm.style.app.AppTest
import vkm.style.app.R
import vkm.style.app.di.NetworkModule
import vkm.style.app.di.UtilsModules
import vkm.style.app.repository.AppRepository
import vkm.style.app.utils.resource.Status

/** The core as Hilt joins it: NetworkModule's Api and UtilsModules' ResponseHandler under AppRepository. */
class CoreTest : AppTest() {

    private fun repository(): AppRepository {
        val utils = UtilsModules()
        return AppRepository(NetworkModule().provideAPIService(prefs),
            utils.provideResponseHandler(app, utils.provideErrorUtils(app)))
    }

    @After
    fun restoreBaseUrl() {
        // The second test points the property at another address, so it is set back to the
        // backend's URL after every test.
        System.setProperty("vkm.base_url", backend.baseUrl())
    }

    @Test
    fun adminDetailsComeBackAsTheDataFileHoldsThem() = runBlocking {
        val results = repository().getAdminDetails().toList()
        // A loading state is emitted before the result, so exactly these two emissions mean
        // success with nothing failing in between.
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), results.map { it.status })
        val admin = results.last().data!!.adminData!!.single()!!
        val file = backend.data().getAsJsonObject("admin")
        assertEquals(file.get("whatsapp_number").asString, admin.whatsapp_number)
        assertEquals(file.get("isMpinEnable").asString, admin.isMpinEnable)
    }

    @Test
    fun serverErrorIsErrorAndRefusedConnectionIsException() = runBlocking {
        backend.failNext("admin_details.php", 500)
        val error = repository().getAdminDetails().toList().last()
        assertEquals(Status.ERROR, error.status)
        assertEquals("Server error 500", error.error?.errorMessage)

        // repository() builds a new Api on each call, so the property has to change before this
        // second call for the new address to be used.
        System.setProperty("vkm.base_url", "http://127.0.0.1:9/api/v1/")
        val refused = repository().getAdminDetails().toList().last()
        assertEquals(Status.EXCEPTION, refused.status)
        assertEquals(app.getString(R.string.no_internet), refused.error?.errorMessage)
    }
}
