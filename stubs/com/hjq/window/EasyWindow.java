// Stand-in for EasyWindow, written for this project (the library is not served): a floating window
// over an Activity, added to the Activity's WindowManager (an application window on its token),
// placed by gravity and offsets, optionally dragged with the finger (draggable rules).
package com.hjq.window;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.hjq.window.draggable.AbstractWindowDraggableRule;

public class EasyWindow<X extends EasyWindow<?>> {

    private final Activity activity;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final RootLayout root;
    private View contentView;
    private AbstractWindowDraggableRule draggableRule;
    private OnWindowLifecycleCallback lifecycleCallback;
    private boolean showing;

    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    public EasyWindow(Activity activity) {
        this.activity = activity;
        this.windowManager = activity.getWindowManager();
        this.params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        this.params.gravity = Gravity.CENTER;
        this.root = new RootLayout(activity);
        // the window goes with its Activity
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }

            @Override
            public void onActivityDestroyed(Activity a) {
                cancel();
                a.unregisterActivityLifecycleCallbacks(this);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }

    public X setContentView(int layoutId) {
        View view = LayoutInflater.from(activity).inflate(layoutId, root, false);
        root.removeAllViews();
        root.addView(view);
        contentView = view;
        if (showing) update();
        return self();
    }

    public View getContentView() {
        return contentView;
    }

    public X setWindowLocation(int gravity, int x, int y) {
        params.gravity = gravity;
        params.x = x;
        params.y = y;
        if (showing) update();
        return self();
    }

    public X setWindowDraggableRule(AbstractWindowDraggableRule rule) {
        this.draggableRule = rule;
        if (rule != null) rule.start(this);
        return self();
    }

    public <V extends View> X setOnClickListenerByView(int viewId, OnWindowViewClickListener<V> listener) {
        @SuppressWarnings("unchecked")
        final V view = (V) root.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(v -> listener.onClick(this, view));
        }
        return self();
    }

    public X setOnWindowLifecycleCallback(OnWindowLifecycleCallback callback) {
        this.lifecycleCallback = callback;
        return self();
    }

    public void show() {
        if (showing || activity.isFinishing() || activity.isDestroyed()) return;
        windowManager.addView(root, params);
        showing = true;
        if (lifecycleCallback != null) lifecycleCallback.onWindowShow(this);
    }

    public void update() {
        if (!showing) return;
        windowManager.updateViewLayout(root, params);
        if (lifecycleCallback != null) lifecycleCallback.onWindowUpdate(this);
    }

    public void cancel() {
        if (!showing) return;
        showing = false;
        try {
            windowManager.removeViewImmediate(root);
        } catch (IllegalArgumentException ignored) {
            // the view was already gone with its Activity's window
        }
        if (lifecycleCallback != null) lifecycleCallback.onWindowCancel(this);
    }

    public boolean isShowing() {
        return showing;
    }

    public Context getContext() {
        return activity;
    }

    /** The window's layout parameters (read and changed by draggable rules, then update()). */
    public WindowManager.LayoutParams getWindowParams() {
        return params;
    }

    /** The window's root view, which holds the content view. */
    public View getDecorView() {
        return root;
    }

    /** Root of the window: lets the draggable rule see every touch and take over a drag from the children. */
    private final class RootLayout extends FrameLayout {
        private boolean dragging;

        RootLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (draggableRule != null) {
                dragging = draggableRule.onTouch(this, event);
            }
            return super.dispatchTouchEvent(event) || draggableRule != null;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return dragging || super.onInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return draggableRule != null || super.onTouchEvent(event);
        }
    }
}
