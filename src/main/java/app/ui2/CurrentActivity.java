/*
 * Finds the activity most likely in front. It first takes the last activity in AppHelper's tracker
 * list. Only when that list is empty or its last entry is null does it read the activities
 * ActivityThread holds, by reflection. A hit from that fallback goes back through trackActivity,
 * so the next call takes the fast path.
 */
package app.ui2;

import android.app.Activity;

import androidx.annotation.Nullable;

import app.ui2.AppHelper.ActivityLifecycleTracker;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.Map;

public final class CurrentActivity {
    public static @Nullable
    Activity getCurrentActivity() {
        ActivityLifecycleTracker tracker = AppHelper.tracker;
        Activity activity;
        if (!tracker.activities.isEmpty()) {
            activity = tracker.activities.getLast();
            if (activity != null) {
                return activity;
            }
        }
        activity = null;

        // Each reflection failure is printed and leaves activity null, so the method returns null
        // instead of throwing. A record without a paused or activity field also ends the search
        // this way.
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke((Object) null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            if (activities != null) {
                Iterator iterator = activities.values().iterator();

                // takes the first activity record that is not paused
                while (iterator.hasNext()) {
                    Object activityRecord = iterator.next();
                    Class activityRecordClass = activityRecord.getClass();
                    // Records are scanned in the map's own iteration order, so when several are
                    // unpaused the first one found wins.
                    Field pausedField = activityRecordClass.getDeclaredField("paused");
                    pausedField.setAccessible(true);
                    if (!pausedField.getBoolean(activityRecord)) {
                        Field activityField = activityRecordClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        activity = (Activity) activityField.get(activityRecord);
                        break;
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if (activity != null) {
            tracker.trackActivity(activity);
        }

        return activity;
    }
}
