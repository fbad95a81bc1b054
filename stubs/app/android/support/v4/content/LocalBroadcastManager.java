// Stand-in for the support library's LocalBroadcastManager (android.support.v4.content), which the served
// paho MQTT service calls and no registry here serves in that package: broadcasts within this process,
// handed to the receivers whose filter matches, on the main thread.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();

    private LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    public synchronized boolean sendBroadcast(Intent intent) {
        boolean sent = false;
        for (Map.Entry<BroadcastReceiver, IntentFilter> e : receivers.entrySet()) {
            if (e.getValue().match(context.getContentResolver(), intent, false, "LocalBroadcastManager") >= 0) {
                BroadcastReceiver receiver = e.getKey();
                main.post(() -> receiver.onReceive(context, intent));
                sent = true;
            }
        }
        return sent;
    }
}
