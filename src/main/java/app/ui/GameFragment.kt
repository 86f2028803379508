/*
 * Shows a two-page pager of recommended and category games with swiping turned off, so pages
 * change only through the tab layout. Two listeners keep the tabs and pager in sync. The search
 * bar opens a full-screen dialog that sends the trimmed keyword to the parent GameTabFragment. A
 * marquee of game names starts and stops with the fragment's onStart and onStop.
 */
package app.ui

import android.app.Dialog
import androidx.fragment.app.Fragment
import com.lormevio.qygf.bean.res.game.GameInfo
import com.lormevio.qygf.databinding.ActivityGameSearchBinding
import com.lormevio.qygf.databinding.FragmentGameBinding
import com.sjyaz.qygf.R
import ui.base.fragment.BindingFragment
import app.phone2.setOnClickAction
import util.ToastUtils
import app.ui2.TabPageChangeListener
import app.ui2.ViewPagerSelectListener
import app.marquee.MarqueeStartRunnable
import app.adapter.CloudSpacePagerAdapter

class GameFragment : BindingFragment<FragmentGameBinding>() {
    /**
     * The list holds the pages in tab order: index 0 is recommended and index 1 is category,
     * matching the titles set on the tabs.
     */
    private val fragments = ArrayList<Fragment>()
    override fun initViews() {
        binding.run {
            viewPager.registerOnPageChangeCallback(TabPageChangeListener(tabLayout, null))
            tabLayout.setOnTabSelectListener(ViewPagerSelectListener(viewPager, null))
            tabLayout.setTitles("推荐", "分类")
            tabLayout.unselectedTextSize = tabLayout.toPx(14f)
            tabLayout.selectedTextSize = tabLayout.toPx(16f)
            tabLayout.updateTabs()
            val pagerAdapter = CloudSpacePagerAdapter(this@GameFragment)
            fragments.add(GameRecommendFragment())
            fragments.add(GameCategoryFragment())
            pagerAdapter.setFragments(fragments)
            viewPager.adapter = pagerAdapter
            viewPager.isUserInputEnabled = false

            vlSearch.setOnClickAction {
                val binding = ActivityGameSearchBinding.inflate(layoutInflater)
                val dialog = Dialog(requireContext(), R.style.TransparentFullscreenDialog).apply {
                    setContentView(binding.root)
                    setCancelable(true)
                }
                binding.ivBack.setOnClickAction {
                    dialog.dismiss()
                }
                // Every editor action is handled whatever its actionId and is consumed by
                // returning true. An empty keyword keeps the dialog open.
                binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
                    val keyword = binding.etSearch.text.toString().trim()
                    if (keyword.isEmpty()) {
                        ToastUtils.show("请输入游戏名称")
                        return@setOnEditorActionListener true
                    }
                    (parentFragment as GameTabFragment).switchToSearchResult(keyword)
                    dialog.dismiss()
                    return@setOnEditorActionListener true
                }
                dialog.show()
            }

        }
    }

    fun updateNotices(items: List<GameInfo>) {
        val messages = items.map { it.name }
        binding.marqueeView.run {
            // The index and offset are read before messages is replaced and are handed to the
            // posted runnable. The posted runnable runs later on the view's message queue. An
            // empty list returns early and keeps the old messages.
            val index = savedIndex
            val offset = savedOffset
            if (messages.isEmpty()) return
            this.messages = messages
            post(MarqueeStartRunnable(this, index, offset))
        }
    }


    override fun onStart() {
        super.onStart()
        // Flipping starts only when there are messages, so an empty marquee is never started.
        if (binding.marqueeView.messages.isNotEmpty())
            binding.marqueeView.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        binding.marqueeView.stopFlipping()
    }


}
