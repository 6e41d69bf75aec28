package com.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * One shared client for the form POSTs to the dispatch server.
 */
public class RequstClient {

    /**
     * A single instance serves every caller of post.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    /**
     * Returns at once; the handler hears of the reply later.
     */
    public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(url, params, handler);
    }
}
