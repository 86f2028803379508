/*
 * Fills a game's detail screen when its state layout asks for a refresh. Inside the layout's
 * network scope it requests the game detail and then the open-server list, and stores both on the
 * activity. It then binds every section of the screen from that data: cover video or image, title
 * and tags, server row, welfare list, metadata and click actions, a collapsible description, and
 * the image banner. The detail result must arrive before any view is touched. Only after all
 * binding finishes does the layout show its content; any exception in the scope shows the error
 * state instead.
 */
package app.phone

import android.text.Layout
import android.text.Spanned
import android.text.SpannableString
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.banner.CornerBannerCreator
import app.checklink.ImageLoader
import util.dp
import util.dpFloat
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.text.HtmlUtils
import app.widget.listener.ExpandToggleListener
import cn.jzvd.JZDataSource
import cn.jzvd.JZMediaSystem
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.statelayout.StateLayout
import com.luck.picture.lib.entity.LocalMedia
import com.noober.background.drawable.DrawableCreator
import com.lormevio.qygf.basic.BasicApp
import com.lormevio.qygf.bean.res.ListPageGameServerResponse
import com.lormevio.qygf.bean.res.game.GameDetailInfo
import com.lormevio.qygf.bean.res.game.GameServerInfo
import com.lormevio.qygf.databinding.ActivityGameDetailBinding
import com.lormevio.qygf.ui.act.GameDetailActivity
import com.sjyaz.qygf.R
import download.bindDownloadView
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale
import com.lormevio.qygf.net.error.catchResError

/**
 * Serves as the state layout's refresh callback. It reads and writes the activity's gameId,
 * gameDetailInfo, serverList and hasVideo, and binds views through the activity's mViewBind.
 */
internal class InitRequestRefreshAction(
    private val activity: GameDetailActivity,
    private val binding: ActivityGameDetailBinding
) : Function2<StateLayout, Any?, Unit> {

    override fun invoke(layout: StateLayout, any: Any?) {
        layout.scopeNetLife {
            // The detail request is awaited before the server-list request is created, so the two
            // calls run one after the other rather than together.
            val gameDetailAsync = Post<GameDetailInfo>("game/game-detail") {
                addQuery("game_id", activity.gameId)
            }
            activity.gameDetailInfo = gameDetailAsync.await()

            val serverListAcync = Post<ListPageGameServerResponse<GameServerInfo>>("/game/open-server-list") {
                addQuery("game_id", activity.gameId)
            }
            // A failed server-list call is swallowed here, so serverList keeps whatever value it
            // had before. If that value has no newData, the screen shows the no-server state.
            runCatching {
                activity.serverList = serverListAcync.await()
            }
            with(activity.mViewBind) {
                val coverUrl = activity.gameDetailInfo.coverUrl
                // With an empty cover URL, neither the video view nor the banner image is hidden
                // or loaded; both keep their current visibility.
                if (coverUrl.isNotEmpty()) {
                    val isVideoUrl = isVideoUrl(coverUrl)
                    activity.hasVideo = isVideoUrl
                    if (isVideoUrl) {
                        // The player is given the app's caching proxy URL for the cover, not the
                        // raw link.
                        val httpProxyCacheServer = BasicApp.getProxy(activity)
                        val videoCacheUrl = httpProxyCacheServer.getProxyUrl(coverUrl)
                        val dataSource = JZDataSource(videoCacheUrl)
                        videoView.setUp(dataSource, cn.jzvd.Jzvd.SCREEN_NORMAL, JZMediaSystem::class.java)
                        // (videoView.J0 = null here: an R8 field name of the player with no counterpart in
                        // the served player; left out.)
                        videoView.startVideo()
                        ivBanner.isGone = true
                    } else {
                        videoView.isGone = true
                        ImageLoader.load(
                            ivBanner,
                            activity.gameDetailInfo.coverUrl,
                            errDrawable = R.drawable.ic_image_placehodler
                        )
                    }
                }
                tvTitle.text = activity.gameDetailInfo.name
                tvName.text = activity.gameDetailInfo.name
                ImageLoader.load(ivIcon, activity.gameDetailInfo.gameIcon)
                tvDesc.text = activity.gameDetailInfo.gameTitle
                rvTags.linear(RecyclerView.HORIZONTAL).setup(GameTypeAdapterSetup).models =
                    activity.gameDetailInfo.typeData
                tvGamePlay.setVisible(activity.gameDetailInfo.isPhoneGamePlayValid())
                tvGamePlay.setOnClickAction(GameDetailClickListener(activity))
                scrollView.setOnScrollChangeListener(DetailScrollListener(this, activity))

                // With no newest server, the box gets an 8dp rounded grey background and shows the
                // no-server text. No click action is attached in this case.
                if (activity.serverList?.newData == null) {
                    val roundBg =
                        DrawableCreator.Builder().setCornersRadius(dpFloat(8f))
                            .setSolidColor(activity.getColor(R.color.color_ececec))
                            .build()
                    clServerRoot.background = roundBg
                    tvNoServer.isVisible = true
                    clServerContent.isGone = true
                } else {
                    tvServerName.text = activity.serverList?.newData?.name
                    tvServerTime.text = activity.serverList?.newData?.openTime
                    clServerRoot.setOnClickAction(ServerListClickAction(activity))
                }

                // 福利初始化
                val welfareNotInited = ArrayList(activity.gameDetailInfo.giftData)
                rvWelfare.linear(scrollEnabled = false).setup(WelfareListInitializer(activity, this))
                // Three cases. Zero gifts show the empty text. One or two gifts are shown in full
                // with no toggle. Three or more show two items, and the toggle holds the full
                // list. For example, with 5 gifts, subList(0, 2) shows items 0 and 1.
                if (welfareNotInited.isEmpty()) {
                    tvNoWelfare.isVisible = true
                    tvMoreToggle.isGone = true
                } else if (welfareNotInited.size <= 2) {
                    tvMoreToggle.isGone = true
                    rvWelfare.models = welfareNotInited
                } else {
                    tvMoreToggle.isVisible = true
                    rvWelfare.models = welfareNotInited.subList(0, 2)
                    tvMoreToggle.setOnClickAction(
                        WelfareToggleClick(
                            this,
                            welfareNotInited
                        )
                    )
                }

                tvVersionName.text = activity.gameDetailInfo.gameVersion
                tvUpdateTime.text = activity.gameDetailInfo.updateTime
                tvSize.text = activity.gameDetailInfo.getGameSizeFormat()
                tvReleaseCompany.text = activity.gameDetailInfo.gamePublisher
                tvRegistration.text = activity.gameDetailInfo.gameAppFilingUrl
                tvMatchAge.text = activity.gameDetailInfo.getMatchAgeStr()
                tvMatchAge.setOnClickAction(GameDetailMatchAgeClick(activity))
                tvPermissions.setOnClickAction(GameRoleClick(activity))
                tvPrivacy.setOnClickAction(GamePrivacyClick(activity))
                tvCpInstall.setOnClickAction(GamePhoneListClick(activity))
                downloadView.bindDownloadView(activity, activity.gameDetailInfo)
                val color = activity.getColor(R.color.theme_txt_color_main)
                val gameContent = HtmlUtils.fromHtml(activity.gameDetailInfo.gameContent)
                tvGameDesc.text = gameContent
                val paint = tvGameDesc.paint
                // The wrap width is the screen width minus the dp10 dimension, truncated to Int.
                // For example, on a 1080 px screen where dp10 is 30 px, the width is 1050.
                val width =
                    activity.getResources().getDisplayMetrics().widthPixels - activity.resources.getDimension(
                        R.dimen.dp10
                    ).toInt()
                val span: ForegroundColorSpan =
                    ForegroundColorSpan(
                        color
                    )
                // The line count comes from the HTML-rendered text, wrapped to the width computed
                // above.
                val staticLayout =
                    StaticLayout(
                        gameContent,
                        paint,
                        width,
                        Layout.Alignment.ALIGN_NORMAL,
                        1f,
                        0f,
                        false,
                    )
                // Only descriptions that wrap to more than five lines get the collapsed and
                // expanded forms. Shorter ones fall through to plain text.
                if (staticLayout.lineCount > 5) {
                    // The string template turns the rendered HTML into plain text, so both toggle
                    // texts lose the HTML styling. The span then colors only the final
                    // two-character label.
                    val s2Expend = "$gameContent" + "\t\t" + "收起"
                    val spannableStringExpend = SpannableString(s2Expend)
                    spannableStringExpend.setSpan(
                        span,
                        s2Expend.length - 2,
                        s2Expend.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Cuts the text six characters before the end of the fifth line, which leaves
                    // room for the "...   更多" suffix. For example, if the sixth line starts at
                    // offset 120, characters 0 to 112 are kept. If the sixth line starts before
                    // offset 7, the end index is clamped to zero.
                    val s = gameContent.substring(0, (staticLayout.getLineStart(5) - 1 - 6).coerceAtLeast(0))
                    val s2 = "$s...   更多"
                    val spannableString = SpannableString(s2)
                    spannableString.setSpan(
                        span,
                        s2.length - 2,
                        s2.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The collapsed text is shown first. The listener receives the expanded and
                    // collapsed texts so it can switch between them.
                    tvGameDesc.text = spannableString
                    tvGameDesc.setOnClickListener(
                        ExpandToggleListener(
                            tvGameDesc,
                            spannableStringExpend,
                            spannableString
                        )
                    )
                    tvGameDesc.isSelected = true
                } else {
                    // Clearing the listener removes any toggle left over from an earlier refresh
                    // whose description was long.
                    tvGameDesc.text = gameContent
                    tvGameDesc.setOnClickListener(null)
                }
                // Banner初始化
                val localMediaInList = activity.gameDetailInfo.gameImageUrl
                with(bannerView) {
                    val layoutParams = bannerView.layoutParams as ViewGroup.MarginLayoutParams
                    // Vertical images use 260dp and 200dp, other images 140dp and 70dp. The first
                    // value sets the banner height; the second is written to the banner's f field
                    // further down.
                    val convert2 = if (activity.gameDetailInfo.isVerticalImage()) {
                        Pair(dp(260), dp(200))
                    } else {
                        Pair(dp(140), dp(70))
                    }
                    layoutParams.setMargins(dp(-6), dp(10), 0, 0)
                    layoutParams.height = convert2.first
                    // Each image URL is wrapped in a LocalMedia whose path is that URL. This list
                    // goes to the click listener, while the raw URL list is passed to d.
                    val list = localMediaInList.map {
                        LocalMedia().also { localMedia ->
                            localMedia.path = it
                        }
                    }
                    n = CornerBannerCreator(R.layout.item_common_corner_banner_image)
                    // Registers the banner with the activity's lifecycle, tying it to the screen's
                    // lifecycle events.
                    activity.lifecycle.addObserver(this)
                    l.a().j = 8
                    s(BannerClickListener(this, ArrayList(list)))
                    l.a.e = resources.getDimensionPixelOffset(R.dimen.dp6)
                    i(false)
                    l.a().f = convert2.second
                    l.a().g = 0
                    d(localMediaInList)
                }
                // Reached only if every step above succeeded. A throw anywhere earlier skips this
                // and lands in the catch block.
                binding.stateLayout.showContent()
            }
        }.catch {
            // Handles failures from the detail request or from view binding. The error is passed
            // to catchResError, then the layout switches to its error state.
            catchResError(it)
            binding.stateLayout.showError()
        }
    }

    // A cover counts as video only for http(s) links whose path ends in a known video extension
    private fun isVideoUrl(url: String): Boolean {
        if (url.isEmpty() || !URLUtil.isValidUrl(url)) return false
        try {
            // The scheme is lowercased with the default locale before it is compared, so "HTTPS"
            // passes.
            val scheme = URI(url).scheme?.lowercase(Locale.getDefault())
            if (scheme != "http" && scheme != "https") return false
        } catch (e: URISyntaxException) {
            return false
        }
        // This second parse cannot throw, because the same string already parsed inside the try.
        // URI.path leaves out the query and fragment, so they never affect the extension check.
        val path = URI(url).path ?: return false
        return listOf("mp4", "mkv", "webm", "avi", "mov", "flv")
            .contains(path.substringAfterLast('.', "").lowercase(Locale.getDefault()))
    }
}
