package vkm.style.app.ui.splash

import vkm.style.app.data.response.AdminData
import vkm.style.app.data.response.LoginDetails
import vkm.style.app.data.response.ProfileData
import vkm.style.app.utils.resource.PrefUtils

// PrefUtils' getters and setters read as properties (mPrefUtils.userId) for this package's
// screens; the same few lines sit in each ui package that uses that form.

var PrefUtils.adminDetails: AdminData?
    get() = getAdminDetails()
    set(value) = setAdminDetails(value)

var PrefUtils.appUpdateUrl: String?
    get() = getAppUpdateUrl()
    set(value) = setAppUpdateUrl(value)

val PrefUtils.isUserLoggedIn: Boolean
    get() = isUserLoggedIn()

var PrefUtils.loginDetails: LoginDetails?
    get() = getLoginDetails()
    set(value) = setLoginDetails(value)

var PrefUtils.profileDetails: ProfileData?
    get() = getProfileDetails()
    set(value) = setProfileDetails(value)

val PrefUtils.userId: String?
    get() = getUserId()
