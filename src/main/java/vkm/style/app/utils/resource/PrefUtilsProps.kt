/*
 * Maps PrefUtils' getter and setter pairs onto extension properties. They hold no state: each read
 * calls the getter and each assignment calls the setter, so values always match what PrefUtils
 * returns, and assigning null passes null straight to the setter.
 */
package vkm.style.app.utils.resource

import vkm.style.app.data.response.AdminData
import vkm.style.app.data.response.LoginDetails
import vkm.style.app.data.response.ProfileData
import vkm.style.app.data.response.UserData

// PrefUtils' getters and setters read as properties (mPrefUtils.userId), as the screens use them.

var PrefUtils.adminDetails: AdminData?
    get() = getAdminDetails()
    set(value) = setAdminDetails(value)

var PrefUtils.profileDetails: ProfileData?
    get() = getProfileDetails()
    set(value) = setProfileDetails(value)

var PrefUtils.userDetails: UserData?
    get() = getUserDetails()
    set(value) = setUserDetails(value)

var PrefUtils.loginDetails: LoginDetails?
    get() = getLoginDetails()
    set(value) = setLoginDetails(value)

var PrefUtils.appUpdateUrl: String?
    get() = getAppUpdateUrl()
    set(value) = setAppUpdateUrl(value)

/**
 * Only getters exist for userId and isUserLoggedIn, so both are read-only here.
 */
val PrefUtils.userId: String?
    get() = getUserId()

val PrefUtils.isUserLoggedIn: Boolean
    get() = isUserLoggedIn()
