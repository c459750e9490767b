// Stand-in for Google Mobile Ads' AdError, which no registry serves here: ads are not rebuilt.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
