// Stand-in for HttpConstants of the Azure Mobile Apps Android client (com.microsoft.azure:azure-mobile-android),
// which Maven Central does not serve: only the HTTP method names the view app's requests use.
package com.microsoft.windowsazure.mobileservices.http;

public class HttpConstants {
    public static final String GetMethod = "GET";
    public static final String PostMethod = "POST";
    public static final String PutMethod = "PUT";
    public static final String PatchMethod = "PATCH";
    public static final String DeleteMethod = "DELETE";
}
