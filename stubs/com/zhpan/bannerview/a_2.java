// Stand-in for BannerViewPager's page adapter, written for this project (the library is not served).
// a_2 is the name the project's code extends: c() gives the page layout, b(holder, item) binds a page.
// A RecyclerView adapter whose count is the number of pages; the ViewPager2 inside BannerViewPager holds
// its [looped] view, which with looping on reports many copies of the list, each position mapped back to the item.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2<T> extends RecyclerView.Adapter<BaseViewHolder> {
    static final int LOOP_COPIES = 500;

    final List<T> items = new ArrayList<>();
    boolean loop;
    BannerViewPager<T> pager;

    /** Binds one page; item is the list entry the page shows. */
    public abstract void b(BaseViewHolder holder, T item);

    /** Layout id of a page. */
    public abstract int c();

    void setItems(List<? extends T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    int getListSize() {
        return items.size();
    }

    boolean isLooping() {
        return loop && items.size() > 1;
    }

    int realPosition(int adapterPosition) {
        int size = items.size();
        return size == 0 ? 0 : adapterPosition % size;
    }

    /** The number of pages, as the callers read it (the ViewPager2 scrolls the loop copies of [looped]). */
    @Override
    public int getItemCount() {
        return items.size();
    }

    int loopedCount() {
        return isLooping() ? items.size() * LOOP_COPIES : items.size();
    }

    /** The adapter the ViewPager2 holds: the pages, as many copies of them as looping needs. */
    final RecyclerView.Adapter<BaseViewHolder> looped = new RecyclerView.Adapter<BaseViewHolder>() {
        @Override
        public int getItemCount() {
            return loopedCount();
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return a_2.this.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            a_2.this.onBindViewHolder(holder, position);
        }
    };

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(c(), parent, false);
        // ViewPager2 needs pages that fill it
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final int real = realPosition(position);
        b(holder, items.isEmpty() ? null : items.get(real));
        holder.itemView.setOnClickListener(v -> {
            if (pager != null) {
                pager.dispatchPageClick(real);
            }
        });
    }
}
