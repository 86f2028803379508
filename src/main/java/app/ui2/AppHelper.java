/*
 * Keeps app-wide Android state: an Application found lazily and cached, and a lifecycle tracker.
 * The tracker orders live activities by recency, counts started ones to report foreground and
 * background changes, and runs per-activity destroy callbacks. Its list keeps the most recently
 * created, started or resumed activity last, and CurrentActivity reads that entry first. The
 * counters change only in the lifecycle callbacks, so they stay right only if the tracker sees
 * every start and stop in order.
 */
package app.ui2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public final class AppHelper {
    public static String name;
    public static Application application;
    public static boolean ready;

    /**
     * Returns the cached Application, or on first use gets it by reflection from
     * ActivityThread.currentActivityThread() and caches it. A null result throws
     * NullPointerException inside the try, which no catch clause takes. A reflection failure is
     * printed and also ends in NullPointerException, so callers get an Application or an
     * exception, never null.
     */
    public static Application getApplication() {
        if (application == null) {
            Application app;
            try {
                Class atClass = Class.forName("android.app.ActivityThread");
                Object currentActivityThreadMethod = atClass.getMethod("currentActivityThread").invoke((Object) null);
                Object currentApplicationMethod = atClass.getMethod("getApplication").invoke(currentActivityThreadMethod);
                if (currentApplicationMethod == null) throw new NullPointerException("u should init first");
                app = (Application) currentApplicationMethod;
                application = app;
                return application;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            throw new NullPointerException("u should init first");
        } else {
            return application;
        }
    }

    static {
        new Handler(Looper.getMainLooper());
        ready = false;
    }

    public interface DestroyCallback {
        void onDestroyed();
    }

    /**
     * configChanges goes negative while an activity stops for a configuration change, and the
     * matching restart pays that back instead of counting a new start. Example: with one activity,
     * startedCount is 1; rotating stops it while changing configurations, so configChanges is -1;
     * the new instance starts, configChanges returns to 0, and startedCount stays 1, so no
     * background event fires.
     */
    public static final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks{
        public final LinkedList<Activity> activities = new LinkedList<Activity>();
        /**
         * dispatchForeground reads the values as ForegroundCallback; the keys are not read here.
         */
        public final HashMap callbacks = new HashMap();

        /**
         * Maps an Activity, matched by identity, to a Set of DestroyCallback run when that
         * activity is destroyed.
         */
        public final HashMap destroyCallbacks = new HashMap();
        public int startedCount = 0;
        public int configChanges = 0;
        public boolean inBackground = false;

        @Override
        public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // Short-circuit evaluation keeps areAnimatorsEnabled, which exists only from API 26,
            // from being called on older releases. A duration scale of 0 makes animators finish at
            // once, so ValueAnimator's private static field is reset to 1. Reflection errors are
            // printed, and the activity is still tracked.
            if (Build.VERSION.SDK_INT < 26 || !ValueAnimator.areAnimatorsEnabled()) {
                try {
                    Field sDurationScaleField = ValueAnimator.class.getDeclaredField("sDurationScale");
                    sDurationScaleField.setAccessible(true);
                    float sDurationScale = (Float) sDurationScaleField.get(null);
                    if (sDurationScale == 0.0F) {
                        sDurationScaleField.set(null, 1.0F);
                        Log.i("Utils", "setAnimatorsEnabled: Animators are enabled now!");
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            trackActivity(activity);
        }


        @Override
        public final void onActivityResumed(@NonNull Activity activity) {
            this.trackActivity(activity);
            // Only the first resume after going to the background reports foreground.
            if (this.inBackground) {
                this.inBackground = false;
                this.dispatchForeground(true);
            }
        }

        @Override
        public final void onActivityStopped(@NonNull Activity activity) {
            if (activity.isChangingConfigurations()) {
                --this.configChanges;
            } else {
                --this.startedCount;
                // Each stop that leaves the count at zero or below marks background and notifies
                // the callbacks.
                if (this.startedCount <= 0) {
                    this.inBackground = true;
                    this.dispatchForeground(false);
                }
            }
        }

        @Override
        public final void onActivityDestroyed(@NonNull Activity activity) {
            this.activities.remove(activity);
            // The explicit iterator lets iterator.remove drop an entry during the loop, after its
            // callbacks have run.
            Iterator iterator = this.destroyCallbacks.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (entry.getKey() == activity) {
                    for (DestroyCallback callback : (Set<DestroyCallback>) entry.getValue()) {
                        callback.onDestroyed();
                    }
                    iterator.remove();
                }
            }

            if (activity == null) {
                return;
            }
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            InputMethodManager inputMethodManager = (InputMethodManager) AppHelper.getApplication().getSystemService("input_method");
            if (inputMethodManager == null) {
                return;
            }
            // clears views of the destroyed activity still held by the input method manager
            String[] viewNames = new String[]{"mLastSrvView", "mCurRootView", "mServedView", "mNextServedView"};


            // A field missing on this Android release, or any other failure, lands in the catch
            // and only that name is skipped. A view is cleared only when its root is the destroyed
            // activity's decor root.
            for (int i = 0; i < 4; i++) {
                String viewName = viewNames[i];
                try {
                    Field field = InputMethodManager.class.getDeclaredField(viewName);
                    if (field != null) {
                        if (!field.isAccessible()) {
                            field.setAccessible(true);
                        }
                        Object view = field.get(inputMethodManager);
                        if (!(view instanceof View)) {
                            continue;
                        }
                        View view1 = (View) view;
                        if (view1.getRootView() != activity.getWindow().getDecorView().getRootView()) {
                            continue;
                        }
                        field.set(inputMethodManager, null);
                    }
                } catch (Throwable ignored) {
                }
            }
        }

        @Override
        public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }



        @Override
        public final void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public final void onActivityStarted(@NonNull Activity activity) {
            // While in the background the activity is not reordered here; onActivityResumed tracks
            // it instead.
            if (!this.inBackground) {
                this.trackActivity(activity);
            }

            if (this.configChanges < 0) {
                ++this.configChanges;
            } else {
                ++this.startedCount;
            }
        }

        /**
         * Moves the activity to the end, or appends it if absent, so each activity appears once.
         * Example: [A, B, C] tracking A gives [B, C, A]; tracking A again changes nothing.
         */
        public final void trackActivity(@NonNull Activity activity) {
            if (this.activities.contains(activity)) {
                if (!((Activity) this.activities.getLast()).equals(activity)) {
                    this.activities.remove(activity);
                    this.activities.addLast(activity);
                }
            } else {
                this.activities.addLast(activity);
            }
        }

        /**
         * Callbacks run in HashMap's undefined iteration order, and a null value ends the loop, so
         * callbacks after it are not called.
         */
        public final void dispatchForeground(boolean foreground) {
            if (!this.callbacks.isEmpty()) {
                Iterator iterator = this.callbacks.values().iterator();

                while (iterator.hasNext()) {
                    ForegroundCallback callback = (ForegroundCallback) iterator.next();
                    if (callback == null) {
                        break;
                    }

                    if (foreground) {
                        callback.onForeground();
                    } else {
                        callback.onBackground();
                    }
                }

            }
        }
    }

    public interface ForegroundCallback {
        void onForeground();

        void onBackground();
    }

    public static final ActivityLifecycleTracker tracker = new ActivityLifecycleTracker();


}
