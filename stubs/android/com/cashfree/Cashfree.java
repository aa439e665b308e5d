// Stand-in for the server-side Cashfree Java SDK's client: not served by the registries reachable
// here, and a billing service. Only what AddFundActivity calls. No network: an order is made locally.
package com.cashfree;

import com.cashfree.model.CreateOrderRequest;
import com.cashfree.model.OrderEntity;

import java.util.UUID;

public class Cashfree {
  public static final String SANDBOX = "SANDBOX";

  public static String XClientId;
  public static String XClientSecret;
  /**
   * XEnvironment is never read here; the real client uses it to choose the sandbox or production
   * endpoint.
   */
  public static String XEnvironment;

  /**
   * Makes an order with fresh order and payment-session ids; without a client id and secret it
   * answers as a refused request. The caller passes null for the last three arguments, which are
   * not read; nor is the request, since nothing is charged here.
   */
  public ApiResponse<OrderEntity> PGCreateOrder(String apiVersion, CreateOrderRequest request,
      String option1, String option2, String option3) throws ApiException {
    if (XClientId == null || XClientId.isEmpty() || XClientSecret == null || XClientSecret.isEmpty()) {
      throw new ApiException("{\"message\":\"authentication failed\"}");
    }
    String id = UUID.randomUUID().toString().replace("-", "");
    return new ApiResponse<>(new OrderEntity("order_" + id, "session_" + id));
  }
}
