// Stand-in for the Cashfree Android PG SDK's choice of payment modes (see
// com/cashfree/pg/api/CFPaymentGatewayService.java for why). The stand-in shows no checkout screen,
// so the modes are taken and not kept.
package com.cashfree.pg.ui.api;

public class CFPaymentComponent {
  public enum CFPaymentModes { CARD, UPI, NB }

  private CFPaymentComponent() {
  }

  public static class CFPaymentComponentBuilder {
    public CFPaymentComponentBuilder add(CFPaymentModes mode) {
      return this;
    }

    public CFPaymentComponent build() {
      return new CFPaymentComponent();
    }
  }
}
