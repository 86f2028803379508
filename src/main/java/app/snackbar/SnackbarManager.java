/*
 * Keeps one lazily created SnackbarManager for the process, with a handler on the main looper. The
 * callback takes only messages whose what is 0, casts their obj to SnackbarRecord and, while
 * holding lock, throws a NullPointerException when that record is null. For any other what it
 * returns false, so the Handler passes the message on to its own handleMessage.
 */
package app.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class SnackbarManager {
    public static SnackbarManager instance;
    public final Object lock;
    public final Handler handler;

    public static final class SnackbarRecord {}

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public SnackbarManager() {
        Handler.Callback callback = new Handler.Callback() {
            @Override // android.os.Handler.Callback
            public final boolean handleMessage(Message message) {
                if (message.what != 0) {
                    return false;
                }
                SnackbarManager snackbarManager = SnackbarManager.this;
                SnackbarRecord snackbarRecord = (SnackbarRecord) message.obj;
                synchronized (snackbarManager.lock) {
                    if (snackbarRecord == null) {
                        throw null;
                    }
                }
                return true;
            }
        };
        // lock is assigned before handler exists, so no message can reach the callback before lock
        // is set.
        this.lock = new Object();
        this.handler = new Handler(Looper.getMainLooper(), callback);
    }
}
