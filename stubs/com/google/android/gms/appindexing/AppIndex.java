// Stand-in for Google Play services' App Indexing API, which no registry here serves: only the
// members MainActivity calls, logging what it is asked and indexing nothing.
package com.google.android.gms.appindexing;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class AppIndex {
    public static final String API = "AppIndex.API";

    public static class AppIndexApi {
        /**
         * Logs only; the library's returns a PendingResult.
         */
        public static void start(GoogleApiClient client, Action action) {
            Log.i("AppIndex", "start " + action);
        }

        public static void end(GoogleApiClient client, Action action) {
            Log.i("AppIndex", "end " + action);
        }
    }
}
