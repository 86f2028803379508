// Stand-in for BannerViewPager's page holder under the name the project imports (holder.BannerViewHolder),
// written for this project: an alias of com.zhpan.bannerview.BaseViewHolder.
package holder

typealias BannerViewHolder = com.zhpan.bannerview.BaseViewHolder
