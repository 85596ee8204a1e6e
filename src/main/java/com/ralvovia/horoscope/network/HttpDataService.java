/*
 * Wraps one Apache HttpClient that is configured once in the constructor and reused for every GET
 * and POST. Each call sends its request, reads the status code and the whole body as UTF-8 text,
 * and packs both into a ConnectionResult. Error status codes are returned rather than thrown, so
 * callers have to check responseCode themselves. Network failures surface as IOException from
 * either method.
 */
package com.ralvovia.horoscope.network;

import android.util.Log;

import com.ralvovia.horoscope.horoscope.GetHoroscopeAsyncTask;

import java.io.IOException;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpDataService {
    private final static String TAG = GetHoroscopeAsyncTask.class.getSimpleName();
    /**
     * Shared by both request methods. Its connection manager is thread-safe, so one instance can
     * serve calls from several threads.
     */
    private HttpClient httpClient;

    /**
     * timeout applies both to opening the connection and to waiting for data, and HttpClient reads
     * these values in milliseconds, where 0 means no limit. Turning off the stale connection check
     * skips the probe HttpClient would otherwise run before reusing a pooled connection.
     */
    public HttpDataService(int timeout){
        HttpParams params = new BasicHttpParams();
        params.setParameter(ClientPNames.COOKIE_POLICY, CookiePolicy.RFC_2109);
        params.setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
        params.setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, HTTP.UTF_8);
        params.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, timeout);
        params.setParameter(CoreConnectionPNames.SO_TIMEOUT, timeout);
        params.setParameter(CoreConnectionPNames.STALE_CONNECTION_CHECK, false);

        // http scheme
        final SchemeRegistry schemeRegistry = new SchemeRegistry();
        // Only the plain http scheme on port 80 is registered with the connection manager.
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        final ClientConnectionManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
        httpClient = new DefaultHttpClient(cm, params);
    }

    public ConnectionResult doGet(final String url, final Map<String, String> header) throws IOException {
        final HttpGet request = new HttpGet(url);
        // A null header map sends the request with no extra headers. setHeader replaces any
        // earlier header of the same name.
        if (header != null) {
            for (final Entry<String, String> entry : header.entrySet()) {
                request.setHeader(entry.getKey(), entry.getValue());
            }
        }
        final HttpResponse response = httpClient.execute(request);
        final int code = response.getStatusLine().getStatusCode();
        Log.d(TAG, "Sending get request to " + url);
        String responseBody = null;
        // Reading the entity to a string consumes it, which lets the connection return to the
        // pool. A response without an entity leaves the body null.
        if (response.getEntity() != null) {
            responseBody = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
        }

        final ConnectionResult result = new ConnectionResult();
        result.response = responseBody;
        result.responseCode = code;
        return result;
    }

    public ConnectionResult doPost(final String url, final JSONObject values) throws IOException {
        final HttpContext localContext = new BasicHttpContext();
        final HttpPost httpPost = new HttpPost(url);

        // A null JSON object is posted with no body, but the JSON Content-type header is still
        // set.
        if (values != null) {
            final StringEntity se = new StringEntity(values.toString(), HTTP.UTF_8);
            httpPost.setEntity(se);
        }
        httpPost.setHeader("Content-type", "application/json");

        // A new context is made for each call, so per-request attributes do not carry over from
        // one post to the next.
        final HttpResponse response = httpClient.execute(httpPost, localContext);

        final int code = response.getStatusLine().getStatusCode();

        String responseBody = null;
        if (response.getEntity() != null) {
            responseBody = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
        }

        final ConnectionResult result = new ConnectionResult();
        result.response = responseBody;
        result.responseCode = code;
        return result;
    }
}
