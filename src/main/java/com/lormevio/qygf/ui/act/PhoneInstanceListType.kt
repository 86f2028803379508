/*
 * Gson TypeToken that keeps the MutableList<PhoneInstance> type, so JSON arrays are parsed into
 * PhoneInstance elements.
 */
package com.lormevio.qygf.ui.act

import com.google.gson.reflect.TypeToken
import com.lormevio.qygf.bean.res.PhoneInstance

class PhoneInstanceListType : TypeToken<MutableList<PhoneInstance>>()
