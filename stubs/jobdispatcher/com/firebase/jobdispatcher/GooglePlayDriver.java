// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), not the real library: the driver a FirebaseJobDispatcher is built with. Here it only
// carries the Context that job services are attached to; jobs run in-process.
package com.firebase.jobdispatcher;

import android.content.Context;

public class GooglePlayDriver {
    final Context context;

    public GooglePlayDriver(Context context) { this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context; }
}
