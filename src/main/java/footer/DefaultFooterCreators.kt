package footer

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator

/**
 * The load-more footers SmartRefreshLayout makes by default.
 */
object DefaultFooterCreators {
    /** The classic footer (text and arrow). */
    @JvmField
    val DEFAULT = DefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
}
