// Stand-in for BannerViewPager, written for this project (the library is not served): a FrameLayout
// hosting a ViewPager2 and a drawn page indicator, with auto play on a Handler and optional looping.
// The project's code calls it by its minified member names; their meaning here is read from the
// call sites:
//   n (field) page adapter (a_2)            o (field) page change callback, told real positions
//   l.a / l.a() options: a interval ms, e page margin px, f right / g left reveal width px,
//                        j indicator visibility (View.VISIBLE / GONE)
//   c() create with the adapter's list      d(list) create with list     g(list) refresh data
//   i(autoPlay)  k() loop the pages  p(radius) round corners  s(listener) page click  s(gravity)
//   indicator: n() smooth slider, r(style) 0 circles / other rounded bars, q(normalW, checkedW),
//   l(gap), m(bottom margin), o(normalColor, checkedColor)
package com.zhpan.bannerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {

    /** Page click listener (minified name). */
    public interface b_2 {
        void c(int position);
    }

    /** Page click listener under its plain name; reaches s(...) as a b_2. */
    public interface OnPageClickListener extends b_2 {
        void onPageClick(int position);

        @Override
        default void c(int position) {
            onPageClick(position);
        }
    }

    /** Holder of the options (field l). */
    public static final class Manager {
        public final Options a = new Options();

        public Options a() {
            return a;
        }
    }

    /** The options the project sets directly. */
    public static final class Options {
        /** auto play interval, ms */
        public int a = 3000;
        /** margin between pages, px */
        public int e;
        /** part of the next page shown at the right, px */
        public int f;
        /** part of the previous page shown at the left, px */
        public int g;
        /** indicator visibility */
        public int j = View.VISIBLE;
    }

    public a_2<T> n;
    public ViewPager2.OnPageChangeCallback o;
    public final Manager l = new Manager();

    private final ViewPager2 viewPager;
    private final IndicatorView indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private b_2 pageClickListener;
    private boolean autoPlay;
    private boolean canLoop;
    private boolean playing;
    private boolean created;
    private int cornerRadius;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;
    private int indicatorMargin;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            playing = false;
            a_2<T> adapter = n;
            if (!autoPlay || adapter == null || adapter.getListSize() <= 1) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            if (next >= adapter.loopedCount()) {
                viewPager.setCurrentItem(0, false);
            } else {
                viewPager.setCurrentItem(next, true);
            }
            startLoop();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new IndicatorView(context);
        indicator.normalWidth = dp(8);
        indicator.checkedWidth = dp(8);
        indicator.gap = dp(6);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        indicatorMargin = dp(10);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                a_2<T> adapter = n;
                if (adapter == null || adapter.getListSize() == 0) return;
                int real = adapter.realPosition(position);
                indicator.setPosition(real, positionOffset);
                if (o != null) o.onPageScrolled(real, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                a_2<T> adapter = n;
                if (adapter == null || adapter.getListSize() == 0) return;
                int real = adapter.realPosition(position);
                indicator.setPosition(real, 0f);
                if (o != null) o.onPageSelected(real);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (o != null) o.onPageScrollStateChanged(state);
            }
        });
    }

    // ---- adapter and data ----

    public void setAdapter(a_2<T> adapter) {
        n = adapter;
    }

    public a_2<T> getAdapter() {
        return n;
    }

    public List<T> getData() {
        return n == null ? Collections.<T>emptyList() : n.items;
    }

    /** Position of the current page in the data list. */
    public int getCurrentItem() {
        a_2<T> adapter = n;
        if (adapter == null) return 0;
        return adapter.realPosition(viewPager.getCurrentItem());
    }

    /** Creates the pages from the adapter's present list. */
    public void c() {
        a_2<T> adapter = n;
        d(adapter == null ? null : new ArrayList<>(adapter.items));
    }

    public void create() {
        c();
    }

    /** Creates the pages from list. */
    public void d(List<? extends T> list) {
        a_2<T> adapter = n;
        if (adapter == null) {
            throw new IllegalStateException("BannerViewPager: set an adapter (n) before creating");
        }
        created = true;
        applyOptions();
        adapter.pager = this;
        adapter.loop = canLoop;
        adapter.setItems(list);
        viewPager.setAdapter(adapter.looped);
        resetPosition();
        startLoop();
    }

    /** Puts list in place of the present data. */
    public void g(List<? extends T> list) {
        a_2<T> adapter = n;
        if (adapter == null) return;
        if (!created || viewPager.getAdapter() != adapter.looped) {
            d(list);
            return;
        }
        stopLoop();
        adapter.loop = canLoop;
        adapter.setItems(list);
        adapter.looped.notifyDataSetChanged();
        resetPosition();
        startLoop();
    }

    /** Refreshes pager with list (also reached from tasks posted with both as arguments). */
    public static <T> void a(BannerViewPager<T> pager, List<T> list) {
        pager.g(list);
    }

    private void resetPosition() {
        a_2<T> adapter = n;
        int size = adapter.getListSize();
        int start = 0;
        if (adapter.isLooping()) {
            int middle = adapter.loopedCount() / 2;
            start = middle - middle % size;
        }
        viewPager.setCurrentItem(start, false);
        indicator.setCount(size);
        indicator.setPosition(0, 0f);
        indicator.setVisibility(size > 1 ? l.a.j : View.GONE);
    }

    private void applyOptions() {
        Options opt = l.a;
        if (opt.e > 0) {
            viewPager.setPageTransformer(new MarginPageTransformer(opt.e));
        }
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView && (opt.f > 0 || opt.g > 0)) {
            RecyclerView recycler = (RecyclerView) child;
            recycler.setPadding(opt.g + opt.e, 0, opt.f + opt.e, 0);
            recycler.setClipToPadding(false);
            viewPager.setOffscreenPageLimit(1);
        }
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | indicatorGravity;
        lp.bottomMargin = indicatorMargin;
        indicator.setLayoutParams(lp);
        if (cornerRadius > 0) {
            final int radius = cornerRadius;
            viewPager.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            viewPager.setClipToOutline(true);
        }
    }

    // ---- behaviour ----

    /** Auto play on or off. */
    public void i(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            if (created) startLoop();
        } else {
            stopLoop();
        }
    }

    /** Loops the pages (the last page is followed by the first). */
    public void k() {
        canLoop = true;
    }

    /** Rounds the corners of the pages. */
    public void p(int radius) {
        cornerRadius = radius;
    }

    /** Page click listener. */
    public void s(b_2 listener) {
        pageClickListener = listener;
    }

    void dispatchPageClick(int position) {
        if (pageClickListener != null) {
            pageClickListener.c(position);
        }
    }

    // ---- indicator ----

    /** Indicator slider follows the page while it is dragged. */
    public void n() {
        indicator.smooth = true;
    }

    /** Indicator style: 0 circles, any other value rounded bars. */
    public void r(int style) {
        indicator.roundRect = style != 0;
        indicator.requestLayout();
    }

    /** Indicator slider widths, px. */
    public void q(int normalWidth, int checkedWidth) {
        indicator.normalWidth = normalWidth;
        indicator.checkedWidth = checkedWidth;
        indicator.requestLayout();
    }

    /** Gap between indicator sliders, px. */
    public void l(int gap) {
        indicator.gap = gap;
        indicator.requestLayout();
    }

    /** Indicator distance from the bottom, px. */
    public void m(int margin) {
        indicatorMargin = margin;
    }

    /** Indicator colours. */
    public void o(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        indicator.invalidate();
    }

    public void setIndicatorSliderColor(int normalColor, int checkedColor) {
        o(normalColor, checkedColor);
    }

    /** Horizontal place of the indicator (indicator.IndicatorGravity). */
    public void s(int gravity) {
        indicatorGravity = gravity;
    }

    // ---- auto play ----

    private void startLoop() {
        a_2<T> adapter = n;
        if (!autoPlay || playing || adapter == null || adapter.getListSize() <= 1) return;
        playing = true;
        handler.postDelayed(autoPlayTask, Math.max(l.a.a, 100));
    }

    private void stopLoop() {
        playing = false;
        handler.removeCallbacks(autoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (created) startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (created) startLoop();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        stopLoop();
        owner.getLifecycle().removeObserver(this);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** The page indicator: one slider per page, the current one drawn in the checked colour and width. */
    private static final class IndicatorView extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final RectF rect = new RectF();
        int count;
        int position;
        float offset;
        boolean smooth;
        boolean roundRect;
        int normalWidth;
        int checkedWidth;
        int gap;
        int normalColor = 0x88FFFFFF;
        int checkedColor = 0xFFFFFFFF;

        IndicatorView(Context context) {
            super(context);
        }

        void setCount(int count) {
            this.count = count;
            requestLayout();
            invalidate();
        }

        void setPosition(int position, float offset) {
            this.position = position;
            this.offset = smooth ? offset : 0f;
            invalidate();
        }

        private int sliderHeight() {
            return roundRect ? normalWidth : Math.max(normalWidth, checkedWidth);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = count <= 0 ? 0
                    : (count - 1) * (normalWidth + gap) + Math.max(normalWidth, checkedWidth);
            setMeasuredDimension(width, count <= 0 ? 0 : sliderHeight());
        }

        @SuppressLint("DrawAllocation")
        @Override
        protected void onDraw(Canvas canvas) {
            if (count <= 0) return;
            float height = sliderHeight();
            float step = normalWidth + gap;
            float extra = Math.max(checkedWidth - normalWidth, 0);
            for (int i = 0; i < count; i++) {
                float left = i * step + (i > position ? extra : 0);
                drawSlider(canvas, left, normalWidth, height, normalColor);
            }
            float checkedLeft = position * step + offset * step;
            drawSlider(canvas, checkedLeft, checkedWidth, height, checkedColor);
        }

        private void drawSlider(Canvas canvas, float left, float width, float height, int color) {
            paint.setColor(color);
            if (roundRect) {
                rect.set(left, 0, left + width, height);
                canvas.drawRoundRect(rect, height / 2f, height / 2f, paint);
            } else {
                float radius = width / 2f;
                canvas.drawCircle(left + radius, height / 2f, radius, paint);
            }
        }
    }
}
