package com.obvobex.dianexus.services;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts to the server and returns its reply body.
 */
public class RegisterUserClass {

    public RegisterUserClass() {
    }

    /**
     * Posts to a URL that carries all its parameters in the query string. The query is sent as the
     * form body, so that passwords and personal data stay out of the URL.
     */
    public String sendPostRequest(String requestURL) throws Exception {
        int query = requestURL.indexOf('?');
        return query < 0 ? sendPostRequest1(requestURL, "")
                : sendPostRequest1(requestURL.substring(0, query), requestURL.substring(query + 1));
    }

    /**
     * Posts an already urlencoded form body to the URL.
     */
    public String sendPostRequest1(String requestURL, String postData) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(requestURL).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The body must be written and closed before the reply is read, or the request goes
            // out without it.
            OutputStream os = conn.getOutputStream();
            os.write(postData.getBytes("UTF-8"));
            os.close();
            return readReply(conn);
        } finally {
            // Disconnect runs even when the write or read throws, and the exception still reaches
            // the caller.
            conn.disconnect();
        }
    }

    /**
     * Joins the lines with no separator, so line breaks in the reply are lost. getInputStream
     * throws on an HTTP error status, so an error reply never comes back as text.
     */
    static String readReply(HttpURLConnection conn) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        reader.close();
        return sb.toString();
    }
}
