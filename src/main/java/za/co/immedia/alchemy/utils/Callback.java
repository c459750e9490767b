package za.co.immedia.alchemy.utils;

/**
 * Receives the result of an asynchronous call.
 */
public interface Callback<T> {

    void onComplete(T result);
}
