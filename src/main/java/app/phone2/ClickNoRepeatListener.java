/*
 * Runs a click action at most once per interval for a given view. The time of the last accepted
 * click is kept in the view's own tag under R.id.last_click_time, so every listener of this class
 * on the same view shares one throttle.
 */
package app.phone2;

import android.view.View;

import com.sjyaz.qygf.R;

import kotlin.jvm.functions.Function1;

public final class ClickNoRepeatListener implements View.OnClickListener {
    public ClickNoRepeatListener(View view, long intervalMillis, Function1 action) {
        this.view = view;
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    @Override
    public void onClick(View it) {
        View view = this.view;
        long intervalMillis = this.intervalMillis;
        Function1 action = this.action;
        long currentTimeMillis = System.currentTimeMillis();
        Object tag = view.getTag(R.id.last_click_time);
        Long lastClickTag = tag instanceof Long ? (Long)tag : null;
        // A missing tag or a tag that is not a Long counts as time 0, so the first click always
        // passes when the interval is not above the current time.
        long lastClickTime = lastClickTag != null ? (Long)lastClickTag : 0L;
        // ignore clicks that come sooner than the interval after the last accepted one
        if (currentTimeMillis - lastClickTime >= intervalMillis) {
            // The time is stored before the action runs, so clicks that happen while the action is
            // running are measured against this one.
            view.setTag(R.id.last_click_time, currentTimeMillis);
            action.invoke(view);
        }
    }

    public final View view;
    public final Function1 action;
    public final long intervalMillis;
}
