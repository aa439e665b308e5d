// Stand-in for the Cashfree Android PG SDK's checkout colours (see
// com/cashfree/pg/api/CFPaymentGatewayService.java for why). The stand-in shows no checkout screen,
// so the colours are taken and not kept.
package com.cashfree.pg.core.api;

public class CFTheme {
  private CFTheme() {
  }

  public static class CFThemeBuilder {
    public CFThemeBuilder setNavigationBarBackgroundColor(String color) {
      return this;
    }

    public CFThemeBuilder setNavigationBarTextColor(String color) {
      return this;
    }

    public CFThemeBuilder setButtonBackgroundColor(String color) {
      return this;
    }

    public CFThemeBuilder setButtonTextColor(String color) {
      return this;
    }

    public CFThemeBuilder setPrimaryTextColor(String color) {
      return this;
    }

    public CFThemeBuilder setSecondaryTextColor(String color) {
      return this;
    }

    public CFTheme build() {
      return new CFTheme();
    }
  }
}
