/*
 * Keeps session and app settings in one SharedPreferences store. The auth token and update URL are
 * stored as plain strings. Profile, admin, login and user objects are turned into JSON by one
 * shared Gson instance and parsed back into their classes on read. Login state and user id both
 * come from the stored login details, so they follow setLoginDetails. clearPref wipes every key
 * except the admin details, which it reads first and writes back.
 */
package vkm.style.app.utils.resource

import android.content.SharedPreferences
import com.google.gson.Gson
import vkm.style.app.data.response.AdminData
import vkm.style.app.data.response.LoginDetails
import vkm.style.app.data.response.ProfileData
import vkm.style.app.data.response.UserData

class PrefUtils(
    private val sharedPreferences: SharedPreferences
) {

    val gson = Gson()

    /**
     * Works on any receiver, including null, which Gson writes as the text "null".
     */
    private fun <T> T.toJsonString(): String = gson.toJson(this)

    companion object {
        const val KEY_AUTH_TOKEN = "auth_token"
        const val KEY_APP_UPDATE = "app_update_url"

        const val KEY_ADMIN = "keyAdminDetails"
        const val KEY_PROFILE = "keyProfileDetails"

        const val KEY_LOGIN = "keyLoginDetails"
        const val KEY_USER = "keyUserDetails"
    }

    fun saveAuthToken(token: String?) {
        // Inside this block the bare apply() resolves to the editor's own apply(), which queues
        // the write asynchronously, not to Kotlin's scope function.
        sharedPreferences.edit().apply {
            putString(KEY_AUTH_TOKEN, token)
            apply()
        }
    }

    fun getAuthToken(): String? {
        return sharedPreferences.getString(KEY_AUTH_TOKEN, null)
    }

    fun getAppUpdateUrl(): String? {
        return sharedPreferences.getString(KEY_APP_UPDATE, null)
    }

    fun setAppUpdateUrl(value: String?) {
        sharedPreferences.edit().apply {
            putString(KEY_APP_UPDATE, value)
            apply()
        }
    }

    /** Profile details **/
    fun getProfileDetails() =
        gson.fromJson(sharedPreferences.getString(KEY_PROFILE, null), ProfileData::class.java)

    /**
     * Passing null stores the text "null", which the matching getter reads back as null, so a null
     * value in effect clears the profile.
     */
    fun setProfileDetails(value: ProfileData?) {
        sharedPreferences.edit().apply {
            putString(KEY_PROFILE, value.toJsonString())
            apply()
        }
    }

    /** Admin details **/
    fun getAdminDetails() =
        gson.fromJson(sharedPreferences.getString(KEY_ADMIN, null), AdminData::class.java)

    fun setAdminDetails(value: AdminData?) {
        sharedPreferences.edit().apply {
            putString(KEY_ADMIN, value.toJsonString())
            apply()
        }
    }

    //----------- User Login Details ----------//
    fun isUserLoggedIn(): Boolean {
        // True exactly when login details are stored, since getUserId is null whenever they are
        // missing.
        return getLoginDetails() != null || !getUserId().isNullOrEmpty()
    }

    /** Login details **/
    fun getLoginDetails() =
        gson.fromJson(sharedPreferences.getString(KEY_LOGIN, null), LoginDetails::class.java)

    fun setLoginDetails(value: LoginDetails?) {
        sharedPreferences.edit().apply {
            putString(KEY_LOGIN, value.toJsonString())
            apply()
        }
    }

    /** User details **/
    fun getUserDetails() =
        gson.fromJson(sharedPreferences.getString(KEY_USER, null), UserData::class.java)

    fun setUserDetails(value: UserData?) {
        sharedPreferences.edit().apply {
            putString(KEY_USER, value.toJsonString())
            apply()
        }
    }
    //--------------------------------------//

    /** Get Local User Id **/
    fun getUserId(): String? {
        return getLoginDetails()?.memberId
    }


    fun clearPref() {
        // If no admin details were stored, the restore below writes the text "null", which still
        // reads back as null.
        val adminData = getAdminDetails()
        // Delete all data from shared pref file after assigning it to a variable
        sharedPreferences.edit().apply { clear(); apply() }
        // Restore the admin data after clearing
        setAdminDetails(adminData)
    }
}
