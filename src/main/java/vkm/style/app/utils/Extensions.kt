/*
 * Top-level helpers the screens call for toasts, string resources, opening WhatsApp, the dialer,
 * links and the share sheet, vibration, and countdown text. Several come in a plain form plus a
 * Context-receiver form that forwards to it. The contact helpers read the admin's numbers from
 * PrefUtils.getAdminDetails and return quietly when the needed number is absent.
 */
package vkm.style.app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.Toast
import androidx.annotation.StringRes
import java.util.concurrent.TimeUnit
import vkm.style.app.app.App
import vkm.style.app.utils.resource.PrefUtils

/**
 * A short Toast with the text; a null message shows an empty toast. The type picks nothing visible.
 */
fun showToast(context: Context, message: String?, type: ToastType = ToastType.Info) {
    // Toast.makeText needs a thread with a Looper, so this is called from the main thread.
    Toast.makeText(context, message.orEmpty(), Toast.LENGTH_SHORT).show()
}

// The JVM names differ from the plain forms, whose signatures these would otherwise share.
@JvmName("showToastOn")
fun Context.showToast(message: String?, type: ToastType = ToastType.Info) =
    showToast(this, message, type)

/** A string resource read through the application, so it works without a Context at hand. */
fun asString(@StringRes id: Int): String = App.instance.getString(id)

/**
 * Receiver form: an id's asString() forwards to asString(id) and reads through App.instance the
 * same way.
 */
@JvmName("asStringOf")
fun Int.asString(): String = asString(this)

/** Opens a WhatsApp chat with the admin's whatsapp_number; does nothing when none is stored. */
fun openWhatsapp(context: Context, prefUtils: PrefUtils) {
    // The elvis return stops before any Intent is built when there are no admin details or no
    // number.
    val number = prefUtils.getAdminDetails()?.whatsapp_number ?: return
    // The number goes into the link exactly as stored; nothing here formats it.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$number")))
}

@JvmName("openWhatsappOn")
fun Context.openWhatsapp(prefUtils: PrefUtils) = openWhatsapp(this, prefUtils)

/**
 * Opens the dialer with the admin's mobile, or with the WhatsApp number when useWhatsappNumber is
 * set; nothing happens when that number is not stored.
 */
fun openCallApp(context: Context, prefUtils: PrefUtils, useWhatsappNumber: Boolean = false) {
    val admin = prefUtils.getAdminDetails()
    // With useWhatsappNumber true and whatsapp_number missing, the call returns even if mobile is
    // stored; neither number falls back to the other.
    val number = (if (useWhatsappNumber) admin?.whatsapp_number else admin?.mobile) ?: return
    // ACTION_DIAL only fills in the number for the user to place the call, so no CALL_PHONE
    // permission is involved.
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
}

/**
 * Its JVM signature (Context, PrefUtils) differs from the plain three-argument form, so no JvmName
 * is needed. It always dials the mobile, since useWhatsappNumber keeps its default.
 */
fun Context.openCallApp(prefUtils: PrefUtils) = openCallApp(this, prefUtils)

/** Hands the link to whichever app views it, usually the browser. */
fun Context.openLinkInBrowser(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun shareText(context: Context, text: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    // The chooser asks the user for a target every time; no title is passed.
    context.startActivity(Intent.createChooser(intent, null))
}

/** One 200 ms buzz; needs the VIBRATE permission. */
fun vibratePhone(context: Context) {
    // VibrationEffect needs API 26 or newer; the elvis return skips devices where no Vibrator
    // service is found.
    val vibrator = context.getSystemService(Vibrator::class.java) ?: return
    vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
}

/** Milliseconds as minutes and seconds, e.g. 300000 gives "05:00". */
fun Long.formatMinutes(): String {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
    // toMinutes truncates and does not wrap into hours, and the seconds are the remainder.
    // Example: 3723000 ms gives 62 minutes and 3 seconds, "62:03".
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) % 60
    return "%02d:%02d".format(minutes, seconds)
}
