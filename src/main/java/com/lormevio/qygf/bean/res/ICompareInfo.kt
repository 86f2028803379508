/*
 * Contract that exposes a string identifier and a Boolean comparison against another ICompareInfo.
 */
package com.lormevio.qygf.bean.res

interface ICompareInfo {

    fun getCompareId(): String

    fun compareTo(t: ICompareInfo): Boolean
}
