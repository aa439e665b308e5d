/*
 * Base activity that shows and hides one full-screen LoadingDialog per screen.
 */
package vkm.style.app.base

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    private var dialog: LoadingDialog? = null

    /**
     * Every branch makes a new dialog; one already showing is dismissed first, so at most one
     * stays visible.
     */
    fun showProgress() {
        if (dialog == null) {
            initDialog()
        } else if (dialog!!.isShowing) {
            dialog?.dismiss()
            initDialog()
        } else {
            initDialog()
        }
    }

    private fun initDialog() {
        // Showing a dialog on a finishing activity is skipped.
        if (!isFinishing) {
            dialog = LoadingDialog(this)
            dialog?.show()
        }
    }

    fun hideProgress() {
        // A finishing activity still dismisses its dialog; a destroyed one has lost its window.
        if (!isDestroyed) {
            if (dialog != null && dialog!!.isShowing) {
                dialog?.dismiss()
            }
        }
    }
}
