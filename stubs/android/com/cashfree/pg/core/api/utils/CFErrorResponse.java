// Stand-in for the Cashfree Android PG SDK's payment error (see CFPaymentGatewayService.java for why).
package com.cashfree.pg.core.api.utils;

public class CFErrorResponse {
  private final String message;

  public CFErrorResponse(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
