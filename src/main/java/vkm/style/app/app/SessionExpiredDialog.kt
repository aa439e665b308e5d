/*
 * Wraps a Dialog built from the session-expired layout with a single logout button. The caller
 * passes the logout action, then calls showDialog.
 */
package vkm.style.app.app

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import vkm.style.app.R

class SessionExpiredDialog(private val activity: Activity, onLogoutClick: () -> Unit) {
    private val dialog = Dialog(activity)
    init {
        dialog.setContentView(R.layout.session_expired_dialog)
        // With cancel disabled, Back and outside taps do nothing, so the button is the only way
        // out.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val logoutButton = dialog.findViewById<TextView>(R.id.dialog_logout_btn)
        logoutButton.setOnClickListener {
            // Dismissed first, so the dialog does not stay attached to an activity the callback
            // may finish.
            dialog.dismiss()
            onLogoutClick()
        }
    }
    fun showDialog() {
        dialog.show()
    }
    fun dismissDialog() {
        dialog.dismiss()}
}
