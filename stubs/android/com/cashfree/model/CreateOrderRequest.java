// Stand-in for the server-side Cashfree Java SDK's order request (see com/cashfree/Cashfree.java).
package com.cashfree.model;

/**
 * Only three fields; Cashfree's SDK request also has order id and note.
 */
public class CreateOrderRequest {
  private Double orderAmount;
  private String orderCurrency;
  private CustomerDetails customerDetails;

  public Double getOrderAmount() {
    return orderAmount;
  }

  public void setOrderAmount(Double orderAmount) {
    this.orderAmount = orderAmount;
  }

  public String getOrderCurrency() {
    return orderCurrency;
  }

  public void setOrderCurrency(String orderCurrency) {
    this.orderCurrency = orderCurrency;
  }

  public CustomerDetails getCustomerDetails() {
    return customerDetails;
  }

  public void setCustomerDetails(CustomerDetails customerDetails) {
    this.customerDetails = customerDetails;
  }
}
