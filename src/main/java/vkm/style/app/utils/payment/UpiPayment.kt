package vkm.style.app.utils.payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher

/**
 * Opens a UPI app with a upi://pay request. The app answers through the launcher's result, whose
 * "response" extra carries Status=SUCCESS or Status=FAILURE.
 */
class UpiPayment(val activity: Activity) {

    /** Throws ActivityNotFoundException when data.packageName is not installed. */
    fun startPayment(data: PayData, launcher: ActivityResultLauncher<Intent>) {
        // appendQueryParameter percent-encodes each value. The keys are the UPI link fields for
        // payee address, payee name, merchant code, transaction reference, note, amount and
        // currency. The amount is sent exactly as given, and the currency is always INR.
        val uri = Uri.Builder()
            .scheme("upi")
            .authority("pay")
            .appendQueryParameter("pa", data.upiId)
            .appendQueryParameter("pn", data.payeeName)
            .appendQueryParameter("mc", data.merchantCode)
            .appendQueryParameter("tr", data.transactionId)
            .appendQueryParameter("tn", data.note)
            .appendQueryParameter("am", data.amount)
            .appendQueryParameter("cu", "INR")
            .build()
        // setPackage sends the intent only to that app, so no chooser appears.
        launcher.launch(Intent(Intent.ACTION_VIEW, uri).setPackage(data.packageName))
    }
}
