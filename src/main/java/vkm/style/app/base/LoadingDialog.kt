/*
 * Full-screen, non-cancelable loading overlay with a transparent background, used by BaseActivity.
 */
package vkm.style.app.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import vkm.style.app.R

class LoadingDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, or the title feature can no longer be removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        window?.let {
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // Transparent window background, so only the layout's own views are drawn.
            it.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.color.transparent))
        }
        setContentView(R.layout.dialog_loading)
    }
}
