// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService, which every firebase-iid that a
// registry here serves has dropped. A plain Service: each start runs onTokenRefresh() once on a
// worker thread (the old service also called it off the main thread) and then stops.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of a service told when the instance ID token changed.
 */
public class FirebaseInstanceIdService extends Service {

    /**
     * Called when the token may have changed; subclasses fetch it with
     * FirebaseInstanceId.getInstance().getToken().
     */
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    onTokenRefresh();
                } finally {
                    stopSelf(startId);
                }
            }
        }, "FirebaseInstanceIdService").start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
