package com.obvobex.dianexus.services;

import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a server reply for a URL whose parameters are already in its query string.
 */
public class ServiceHandler {

    public ServiceHandler() {
    }

    /**
     * Makes the request and returns the reply body, or null when the request fails.
     *
     * @param url    the full URL, parameters included
     * @param method GET (1) or POST (2)
     */
    public String makeServiceCall(String url, int method) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // Any method other than 2 sends GET.
            conn.setRequestMethod(method == 2 ? "POST" : "GET");
            return RegisterUserClass.readReply(conn);
        } catch (Exception e) {
            Log.e("ServiceHandler", "Request failed: " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
