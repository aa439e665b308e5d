// Stand-in for the server-side Cashfree Java SDK's answer wrapper (see Cashfree.java for why).
package com.cashfree;

public class ApiResponse<T> {
  private final T data;

  public ApiResponse(T data) {
    this.data = data;
  }

  public T getData() {
    return data;
  }
}
