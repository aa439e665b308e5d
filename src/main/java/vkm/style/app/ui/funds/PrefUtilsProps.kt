package vkm.style.app.ui.funds

import vkm.style.app.data.response.AdminData
import vkm.style.app.data.response.ProfileData
import vkm.style.app.data.response.UserData
import vkm.style.app.utils.resource.PrefUtils

// PrefUtils' getters and setters read as properties (mPrefUtils.userId) for this package's
// screens; the same few lines sit in each ui package that uses that form.

var PrefUtils.adminDetails: AdminData?
    get() = getAdminDetails()
    set(value) = setAdminDetails(value)

var PrefUtils.profileDetails: ProfileData?
    get() = getProfileDetails()
    set(value) = setProfileDetails(value)

var PrefUtils.userDetails: UserData?
    get() = getUserDetails()
    set(value) = setUserDetails(value)

val PrefUtils.userId: String?
    get() = getUserId()
