// Stand-in for Google Play services' GoogleApiClient, which no registry here serves: only the
// members MainActivity calls, logging what it is asked and connecting to nothing.
package com.google.android.gms.common.api;

import android.content.Context;
import android.util.Log;

public class GoogleApiClient {
    private static final String TAG = "GoogleApiClient";

    /**
     * Logs only; the library's connects asynchronously.
     */
    public void connect() {
        Log.i(TAG, "connect");
    }

    public void disconnect() {
        Log.i(TAG, "disconnect");
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            Log.i(TAG, "addApi " + api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
