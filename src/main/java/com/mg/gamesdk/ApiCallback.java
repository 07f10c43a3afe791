package com.mg.gamesdk;

/**
 * Receives the outcome of one SDK call: onSuccess with its data, or onFail with a message.
 */
public interface ApiCallback {

    void onSuccess(String data);

    void onFail(String message);
}
