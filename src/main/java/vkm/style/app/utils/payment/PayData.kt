package vkm.style.app.utils.payment

/**
 * One UPI payment request: the app to open, the payee UPI id and name, the transaction id, the
 * merchant code, the amount in rupees and a note (the payment type).
 */
data class PayData(
    val packageName: String,
    val upiId: String,
    val payeeName: String,
    val transactionId: String,
    val merchantCode: String,
    val amount: String,
    val note: String
)
