// Stand-in for the Cashfree Android PG SDK's setup error (see CFPaymentGatewayService.java for why).
package com.cashfree.pg.core.api.exception;

public class CFException extends Exception {
  public CFException(String message) {
    super(message);
  }
}
