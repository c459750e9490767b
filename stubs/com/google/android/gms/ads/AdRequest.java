// Stand-in for Google Mobile Ads' AdRequest, which no registry serves here: ads are not rebuilt; only the members the app calls.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
