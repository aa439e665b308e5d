// Stand-in for the server-side Cashfree Java SDK's created order (see com/cashfree/Cashfree.java).
package com.cashfree.model;

public class OrderEntity {
  private final String orderId;
  private final String paymentSessionId;

  public OrderEntity(String orderId, String paymentSessionId) {
    this.orderId = orderId;
    this.paymentSessionId = paymentSessionId;
  }

  public String getOrderId() {
    return orderId;
  }

  public String getPaymentSessionId() {
    return paymentSessionId;
  }
}
