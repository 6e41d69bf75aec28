package com.http;

/**
 * Callbacks of one request: start, the reply body, or the failure's message and status code.
 */
public class LoadDatahandler {

    /**
     * Every callback is a no-op, so subclasses override only the ones they need.
     */
    public void onStart() {
    }

    public void onSuccess(String data) {
    }

    public void onFailure(String error, String code) {
    }
}
