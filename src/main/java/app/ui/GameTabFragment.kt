package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.lormevio.qygf.ui.act.GameSearchActivity
import com.sjyaz.qygf.R

/**
 * 游戏 Tab 容器：以子 Fragment 承载 GameFragment，搜索时转到搜索结果页
 */
class GameTabFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        // A fixed id, so a restored child finds its container again.
        FrameLayout(inflater.context).apply { id = R.id.flContent }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored state brings its own child back, so the game page is added only once.
        if (childFragmentManager.findFragmentByTag(GAME_TAG) == null) {
            childFragmentManager.beginTransaction().add(view.id, GameFragment(), GAME_TAG).commitNow()
        }
    }

    /**
     * Shows the search results for keyword on the game search screen.
     */
    fun switchToSearchResult(keyword: String) {
        context?.let { GameSearchActivity.start(it, keyword) }
    }

    companion object {
        private const val GAME_TAG = "game"
    }
}
