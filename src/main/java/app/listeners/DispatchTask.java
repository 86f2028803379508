/*
 * Runs one action chosen by kind, which is fixed at construction, on a single target whose type
 * must match that kind, or the cast throws ClassCastException. Kinds 1 to 5 count down a latch,
 * hand the target to VideoFileRenderer.a or Worker.runPosted, show a floating window, or call
 * runDelayedTask on an activity. Kind 0 does nothing. Any other kind treats the target as a String
 * message. It prunes and copies MessageHub's listener list under the hub lock, then delivers the
 * message to each live listener after the lock is released.
 */
package app.listeners;

import app.ui2.MessageHub;
import app.ui2.ClearedListenerFilter;

import kotlin.jvm.internal.Intrinsics;

import com.baidu.armvm.mciwebrtc.VideoFileRenderer;
import com.hjq.window.EasyWindow;
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import kotlin.collections.CollectionsKt;

import work.Worker;

public final class DispatchTask implements Runnable {
    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // One of JZMediaSystem's own posted callbacks (R8 name j). The jiaozi library runs
                // its callbacks itself and nothing here posts this kind, so there is nothing to run.
                break;
            // Each run removes one count, so a thread blocked in await on this latch proceeds once
            // the count reaches zero.
            case 1:
                ((CountDownLatch) this.target).countDown();
                break;
            case 2:
                VideoFileRenderer.a((VideoFileRenderer) this.target);
                break;
            case 3:
                Worker.runPosted((Worker) this.target);
                break;
            case 4:
                ((EasyWindow) this.target).show();
                break;
            case 5:
                BasicNorriNiaActivity activity1 = (BasicNorriNiaActivity) this.target;
                BasicNorriNiaActivity.Companion companion = BasicNorriNiaActivity.Companion;
                // Throws NullPointerException for a null target before runDelayedTask is reached.
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                activity1.runDelayedTask();
                return;
            default:
                // Every negative kind and every kind above 5 ends up here, so the target has to be
                // a String.
                String message = (String) this.target;
                MessageHub MsgHubObj = MessageHub.INSTANCE;
                Intrinsics.checkNotNullParameter((Object) message, "$message");
                Iterable<MessageHub.Listener> iterable;
                // The listener list is shared, so pruning and copying happen under the hub lock
                // and no other thread holding that lock can change the list during the walk.
                synchronized (MessageHub.INSTANCE.getLock()) {
                    Iterable<WeakReference<MessageHub.Listener>> iterable1 = MessageHub.INSTANCE.getListeners();
                    ClearedListenerFilter filter = ClearedListenerFilter.INSTANCE;
                    // Drops entries matched by ClearedListenerFilter from the shared list itself,
                    // not from a copy. The cast requires getListeners to return an ArrayList.
                    CollectionsKt.removeAll((ArrayList) iterable1, filter);
                    iterable = (Iterable<MessageHub.Listener>) new ArrayList<MessageHub.Listener>();
                    Iterator<WeakReference<MessageHub.Listener>> iterator = iterable1.iterator();

                    while (true) {
                        if (!iterator.hasNext())
                            break;

                        WeakReference<MessageHub.Listener> ref = iterator.next();
                        // get can still return null if the referent is collected after the
                        // removeAll pass, so only non-null listeners go into the snapshot.
                        MessageHub.Listener listener = ref.get();
                        if (listener != null) {
                            ((ArrayList<MessageHub.Listener>)iterable).add(listener);
                        }
                    }
                }

                // Delivery walks the snapshot after the lock is released, so listener code does
                // not run under the hub lock, and changes a listener makes to the hub list do not
                // affect this loop.
                Iterator<MessageHub.Listener> it = iterable.iterator();
                while (it.hasNext()) {
                    (it.next()).onMessage((String) message);
                }
        }

    }

    /**
     * kind selects the branch in run, and target is the object that branch casts and acts on.
     */
    public final int kind;
    public final Object target;
}
