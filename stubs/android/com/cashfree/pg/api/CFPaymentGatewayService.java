// Stand-in for the Cashfree Android PG SDK's gateway: not served by the registries reachable here,
// and a billing service. No network and no checkout screen: every payment answers unpaid through
// the callback, unless a test has called verifyNextPayment() first.
package com.cashfree.pg.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public class CFPaymentGatewayService {
  private static final CFPaymentGatewayService INSTANCE = new CFPaymentGatewayService();

  // Set only by a test's own call; used up by the next payment.
  private static volatile boolean verifyNext = false;

  private CFCheckoutResponseCallback callback;

  private CFPaymentGatewayService() {
  }

  public static CFPaymentGatewayService getInstance() {
    return INSTANCE;
  }

  /** For tests only: the next doPayment reports its order as verified instead of unpaid. */
  public static void verifyNextPayment() {
    verifyNext = true;
  }

  public void setCheckoutCallback(CFCheckoutResponseCallback callback) {
    this.callback = callback;
  }

  /**
   * Answers the payment on the main thread, as the checkout screen would on its return: a failure,
   * or a verified order if a test asked for it.
   */
  public void doPayment(Context context, CFDropCheckoutPayment payment) {
    final CFCheckoutResponseCallback cb = callback;
    final String orderId = payment.getSession() != null ? payment.getSession().getOrderId() : null;
    final boolean verified = verifyNext;
    verifyNext = false;
    if (cb == null) return;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (verified) cb.onPaymentVerify(orderId);
      else cb.onPaymentFailure(new CFErrorResponse("Payment failed"), orderId);
    });
  }
}
