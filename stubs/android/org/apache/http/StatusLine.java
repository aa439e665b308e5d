// Stand-in for the platform's legacy Apache HTTP interface: empty, only for Volley's verification (see client/HttpClient.java).
package org.apache.http;

public interface StatusLine {
}
