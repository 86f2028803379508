// Stand-in for BannerViewPager's page holder under the name the project imports (viewholder.BannerViewHolder),
// written for this project: an alias of com.zhpan.bannerview.BaseViewHolder.
package viewholder

typealias BannerViewHolder = com.zhpan.bannerview.BaseViewHolder
