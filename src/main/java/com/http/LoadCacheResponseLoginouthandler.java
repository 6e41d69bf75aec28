package com.http;

import android.content.Context;
import android.os.Looper;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Passes a request's start, reply body and failure on to a LoadDatahandler. Created on a thread
 * without a looper, it answers on loopj's own thread.
 */
public class LoadCacheResponseLoginouthandler extends TextHttpResponseHandler {

    private final LoadDatahandler handler;

    public LoadCacheResponseLoginouthandler(Context context, LoadDatahandler handler) {
        this.handler = handler;
        // A thread without a looper has nothing to post callbacks to, so loopj's pool thread runs
        // them instead.
        if (Looper.myLooper() == null) {
            setUsePoolThread(true);
        }
    }

    @Override
    public void onStart() {
        handler.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        handler.onSuccess(responseString);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // The body is passed on only when no throwable came; otherwise the throwable's text stands
        // as the error.
        handler.onFailure(throwable == null ? responseString : throwable.toString(), String.valueOf(statusCode));
    }
}
