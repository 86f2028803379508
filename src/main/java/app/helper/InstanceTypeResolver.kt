/*
 * Maps an instance to GUO_YING or BGS, or to null when it fits neither.
 */
package app.helper

import com.lormevio.qygf.bean.res.PhoneInstance

object InstanceTypeResolver {
    enum class InstanceType {
        GUO_YING,
        BGS
    }

    fun resolveInstanceType(instance: PhoneInstance): InstanceType? {
        return when {
            instance.isGy() -> InstanceType.GUO_YING
            // isGy is checked first, and a BdOrRf instance counts as BGS only when its serverToken
            // is non-empty; otherwise it maps to null.
            instance.isBdOrRf() -> {
                if (instance.serverToken.isNotEmpty()) {
                    InstanceType.BGS
                } else null
            }
            else -> null
        }
    }
}
