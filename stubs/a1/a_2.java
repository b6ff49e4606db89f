// A plain stand-in for a local broadcast manager, written from its callers, not rebuilt: the served
// androidx.localbroadcastmanager keeps these fields private. PackageStatusReceiver queues into d
// under the lock b and sends message 1 to e.
package a1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

public final class a_2 {
    public static a_2 f;
    public final Context a;
    public final HashMap<BroadcastReceiver, ArrayList<c_2>> b = new HashMap<>();
    public final HashMap<String, ArrayList<c_2>> c = new HashMap<>();
    public final ArrayList<b_2> d = new ArrayList<>();
    public final Handler e;

    public a_2(Context context) {
        a = context;
        e = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 1) {
                    g();
                } else {
                    super.handleMessage(message);
                }
            }
        };
    }

    /** The one instance for the process, bound to the application context. */
    public static a_2 a(Context context) {
        synchronized (a_2.class) {
            if (f == null) {
                f = new a_2(context.getApplicationContext());
            }
            return f;
        }
    }

    public void b(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (b) {
            c_2 record = new c_2(filter, receiver);
            ArrayList<c_2> records = b.get(receiver);
            if (records == null) {
                records = new ArrayList<>();
                b.put(receiver, records);
            }
            records.add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<c_2> entries = c.get(action);
                if (entries == null) {
                    entries = new ArrayList<>();
                    c.put(action, entries);
                }
                entries.add(record);
            }
        }
    }

    public void c(BroadcastReceiver receiver) {
        synchronized (b) {
            ArrayList<c_2> records = b.remove(receiver);
            if (records == null) {
                return;
            }
            for (c_2 record : records) {
                for (int i = 0; i < record.a.countActions(); i++) {
                    String action = record.a.getAction(i);
                    ArrayList<c_2> entries = c.get(action);
                    if (entries != null) {
                        entries.remove(record);
                        if (entries.isEmpty()) {
                            c.remove(action);
                        }
                    }
                }
            }
        }
    }

    /** Delivers every pending broadcast, taken out under the lock, to its records' receivers. */
    public void g() {
        b_2[] pending;
        synchronized (b) {
            pending = d.toArray(new b_2[0]);
            d.clear();
        }
        for (b_2 broadcast : pending) {
            for (c_2 record : broadcast.b) {
                record.b.onReceive(a, broadcast.a);
            }
        }
    }

    /** A pending broadcast: the intent and the records it matched. */
    public static final class b_2 {
        public final Intent a;
        public final ArrayList<c_2> b;

        public b_2(Intent a, ArrayList<c_2> b) {
            this.a = a;
            this.b = b;
        }
    }

    /** A registration: the filter, its receiver, and c, set while matched for one broadcast. */
    public static final class c_2 {
        public final IntentFilter a;
        public final BroadcastReceiver b;
        public boolean c;

        public c_2(IntentFilter a, BroadcastReceiver b) {
            this.a = a;
            this.b = b;
        }
    }
}
