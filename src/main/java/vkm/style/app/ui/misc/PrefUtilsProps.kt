package vkm.style.app.ui.misc

import vkm.style.app.data.response.AdminData
import vkm.style.app.utils.resource.PrefUtils

// PrefUtils' getters and setters read as properties (mPrefUtils.userId) for this package's
// screens; the same few lines sit in each ui package that uses that form.

var PrefUtils.adminDetails: AdminData?
    get() = getAdminDetails()
    set(value) = setAdminDetails(value)
