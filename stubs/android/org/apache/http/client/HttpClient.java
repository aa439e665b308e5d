// Stand-in for the Apache HTTP interface of Android's platform (the legacy org.apache.http library,
// absent from Robolectric's SDK 35 jar). Volley names it in code paths that never run here, but the
// JVM's verifier loads it; so it is empty. Likewise HttpResponse, HttpEntity and StatusLine.
package org.apache.http.client;

public interface HttpClient {
}
