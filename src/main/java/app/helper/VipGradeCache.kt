/*
 * Keeps a map from VIP grade name to grade image. A non-empty list replaces the whole map, the
 * last entry winning for duplicate names; a null or empty list leaves it unchanged.
 */
package app.helper

import common.StringUtils
import com.lormevio.qygf.bean.res.PhoneVipLevel

object VipGradeCache {

    @JvmField
    var vipGradeImages = hashMapOf<String, String>()

    @JvmStatic
    fun updateVipGradeImages(vipDataList: List<PhoneVipLevel>?) {
        if (!vipDataList.isNullOrEmpty()) {
            vipGradeImages = vipDataList
                .associate { vip -> vip.gradeName to vip.gradeImage } as HashMap<String, String>
        }
    }

    @JvmStatic
    fun getGradeImage(vipLevelName: String) = StringUtils.nullToEmpty(vipGradeImages[vipLevelName])
}
