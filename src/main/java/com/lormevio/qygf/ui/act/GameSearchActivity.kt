/*
 * Hosts the game search screen: a text field, a result list, a wrapping history list and a hot
 * ranking list, each wired to a helper object in onContentInit. Two extras feed it: keyWord
 * becomes the field's hint and searchWord its text. startSearch and the first load both end in the
 * state layout's showLoading, which runs the refresh handler registered here, so that handler must
 * be set before the first showLoading.
 */
package com.lormevio.qygf.ui.act

import app.phone.ClearHistoryClick
import app.phone.GameSearchAdapterSetup
import app.phone.GameSearchClearClick
import app.phone.GameSearchClickAction
import app.phone.GameSearchEditorListener
import app.phone.GameSearchHistorySetup
import app.phone.GameSearchRefreshHandler
import app.phone.RankingAdapterSetup
import app.phone.SearchTextWatcher
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.bean.res.game.GameSearchHistoryInfo
import com.lormevio.qygf.databinding.ActivityGameSearchBinding
import com.sjyaz.qygf.R
import app.listeners.DeferredViewTask
import app.phone2.setOnClickAction

class GameSearchActivity : BasicVBActivity<ActivityGameSearchBinding>() {

    companion object {
        /** Opens the search with the results for [keyword]: it fills the field, so the first load searches it. */
        fun start(context: Context, keyword: String) {
            context.startActivity(Intent(context, GameSearchActivity::class.java).putExtra("searchWord", keyword))
        }
    }

    /**
     * Public and mutable, so the helpers given this activity can reach them; both start empty.
     */
    var searchResults: ArrayList<Any> = arrayListOf()
    var historyList: List<GameSearchHistoryInfo> = arrayListOf()

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        val keyWord = intent.getStringExtra("keyWord")

        mViewBind.ivBack.setOnClickAction {
            finish()
        }

        mViewBind.tvSearch.setOnClickAction(GameSearchClickAction(this))

        // 设置默认关键词
        if (!keyWord.isNullOrEmpty()) {
            // Only a hint, not text: startSearch copies it into the field when the user searches
            // with the field empty.
            mViewBind.etSearch.hint = keyWord
        }

        // 聚焦输入框
        mViewBind.etSearch.requestFocus()
        // Deferred by 100 ms, so it runs after the focus request above.
        mViewBind.etSearch.postDelayed(DeferredViewTask(mViewBind, 4), 100)

        // 设置搜索监听
        mViewBind.etSearch.setOnEditorActionListener(GameSearchEditorListener(this))
        mViewBind.etSearch.setSelection(0)
        mViewBind.etSearch.addTextChangedListener(SearchTextWatcher(mViewBind, this))
        // Set after the watcher is attached, so the watcher sees this text just like typed input.
        intent.getStringExtra("searchWord")?.let { mViewBind.etSearch.setText(it) }

        // 清除按钮
        mViewBind.ivSearchClear.setOnClickAction(GameSearchClearClick(mViewBind))

        // 搜索结果列表
        mViewBind.rvSearchList.linear().setup(GameSearchAdapterSetup)

        // 历史记录清除
        mViewBind.ivHistoryClear.setOnClickAction(ClearHistoryClick(this, mViewBind))

        // 历史记录列表
        mViewBind.rvHistory.layoutManager = FlexboxLayoutManager(mViewBind.rvHistory.context).apply {
            // Wrapping rows aligned to the start let history entries flow onto as many lines as
            // they need.
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.STRETCH
            justifyContent = JustifyContent.FLEX_START
        }
        mViewBind.rvHistory.setup(GameSearchHistorySetup(mViewBind, this))

        // 热搜榜
        val rankingMap = mapOf(0 to R.drawable.ic_game_hot_1, 1 to R.drawable.ic_game_hot_2, 2 to R.drawable.ic_game_hot_3)
        mViewBind.rvHot.linear().setup(RankingAdapterSetup(rankingMap))

        // 状态页刷新
        mViewBind.state.onRefresh(GameSearchRefreshHandler(mViewBind, this)).showLoading(null, false, true)
    }

    /**
     * Falls back to the hint: with an empty field and hint "abc", the text becomes "abc" and the
     * caret goes to 3, the end; then showLoading reruns the refresh handler.
     */
    fun startSearch() {
        val keyWord = mViewBind.etSearch.text.toString()
        val kwHint = mViewBind.etSearch.hint?.toString()
        if (keyWord.isEmpty() && !kwHint.isNullOrEmpty()) {
            mViewBind.etSearch.setText(kwHint)
            mViewBind.etSearch.setSelection(kwHint.length)
        }
        mViewBind.state.showLoading(null, false, true)
    }
}
