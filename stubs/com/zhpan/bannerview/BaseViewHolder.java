// Stand-in for BannerViewPager's page holder, written for this project (the library is not served).
// The project's Kotlin code names it holder.BannerViewHolder / viewholder.BannerViewHolder (aliases).
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
