// Stand-in for the Cashfree Android PG SDK's checkout callback: not served by the registries
// reachable here, and a billing service.
package com.cashfree.pg.core.api.callback;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

public interface CFCheckoutResponseCallback {
  /** The payment of orderID was verified. */
  void onPaymentVerify(String orderID);

  /** The payment of orderID did not go through. */
  void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderID);
}
