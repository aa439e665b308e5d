// Stand-in for the server-side Cashfree Java SDK's refused request (see Cashfree.java for why).
package com.cashfree;

public class ApiException extends Exception {
  private final String responseBody;

  public ApiException(String responseBody) {
    super(responseBody);
    this.responseBody = responseBody;
  }

  /** The JSON body of the refused request, e.g. {"message":"..."}. */
  public String getResponseBody() {
    return responseBody;
  }
}
