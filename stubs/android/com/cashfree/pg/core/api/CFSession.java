// Stand-in for the Cashfree Android PG SDK's payment session (see
// com/cashfree/pg/api/CFPaymentGatewayService.java for why).
package com.cashfree.pg.core.api;

import com.cashfree.pg.core.api.exception.CFException;

public class CFSession {
  public enum Environment { SANDBOX }

  private final String orderId;

  private CFSession(String orderId) {
    this.orderId = orderId;
  }

  public String getOrderId() {
    return orderId;
  }

  public static class CFSessionBuilder {
    private Environment environment;
    private String paymentSessionID;
    private String orderId;

    public CFSessionBuilder setEnvironment(Environment environment) {
      this.environment = environment;
      return this;
    }

    public CFSessionBuilder setPaymentSessionID(String paymentSessionID) {
      this.paymentSessionID = paymentSessionID;
      return this;
    }

    public CFSessionBuilder setOrderId(String orderId) {
      this.orderId = orderId;
      return this;
    }

    /** Refuses a session without an environment, payment session id or order id. */
    public CFSession build() throws CFException {
      if (environment == null || paymentSessionID == null || orderId == null) {
        throw new CFException("environment, payment session id and order id are required");
      }
      // The environment and payment session id are checked and then dropped, while the real
      // session keeps them to reach the checkout.
      return new CFSession(orderId);
    }
  }
}
