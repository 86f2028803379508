package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** ViewPager2 adapter over a fixed list of fragments, one page each, in list order. */
class CloudSpacePagerAdapter : FragmentStateAdapter {

    private val pages = ArrayList<Fragment>()

    constructor(activity: FragmentActivity) : super(activity)

    constructor(fragment: Fragment) : super(fragment)

    /** Replaces the pages with [fragments]. */
    fun setFragments(fragments: List<Fragment>) {
        pages.clear()
        pages.addAll(fragments)
        notifyDataSetChanged()
    }

    fun setFragmentList(fragments: List<Fragment>) = setFragments(fragments)

    fun setItems(fragments: List<Fragment>) = setFragments(fragments)

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]
}
