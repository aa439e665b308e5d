// Stand-in for the server-side Cashfree Java SDK's customer of an order (see com/cashfree/Cashfree.java).
package com.cashfree.model;

public class CustomerDetails {
  private String customerId;
  private String customerPhone;

  public String getCustomerId() {
    return customerId;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public String getCustomerPhone() {
    return customerPhone;
  }

  public void setCustomerPhone(String customerPhone) {
    this.customerPhone = customerPhone;
  }
}
