/*
 * Remembers phone and password pairs for password login, kept as a JSON list in EncryptedPrefs
 * with the most recent login first. The three synchronized methods each load the full list, change
 * it and save it back, so their read and write steps do not interleave with each other; save
 * itself is not synchronized.
 */
package com.lormevio.qygf.utils.helper

import com.google.gson.reflect.TypeToken
import com.lormevio.qygf.bean.res.PasswordLoginRecord
import app.ui2.GsonUtil
import app.helper.EncryptedPrefs

object PasswordLoginHistory {
    private val store = EncryptedPrefs("qygf_password_history", "password_login_history")

    @Synchronized
    fun loadHistory(): List<PasswordLoginRecord> {
        // Any read or parse failure gives an empty list, and a parsed list is sorted by loginTime,
        // newest first.
        return runCatching<List<PasswordLoginRecord>> {
            val serialized = store.readContent()
            if (serialized.isEmpty()) {
                emptyList<PasswordLoginRecord>()
            } else {
                val type = object : TypeToken<List<PasswordLoginRecord>>() {}.type
                GsonUtil.gson.fromJson<List<PasswordLoginRecord>>(serialized, type)
                    .sortedByDescending { it.loginTime }
            }
        }.getOrDefault(emptyList())
    }

    @Synchronized
    fun savePassword(phone: String, password: String): Boolean {
        val record = PasswordLoginRecord(phone, password, System.currentTimeMillis())
        // The new record goes first and replaces any older record for the same phone.
        val newList = listOf(record) + loadHistory().filterNot { it.phone == phone }
        return save(newList)
    }

    @Synchronized
    fun clearPasswordFor(phone: String): Boolean {
        val history = loadHistory()
        if (history.none { it.phone == phone }) {
            return true
        }
        val updated = history.map {
            // The record for this phone stays in the list, but its password becomes empty.
            if (it.phone == phone) it.copy(password = "") else it
        }
        val ok = save(updated)
        // If the write fails, every key in this store's prefs is cleared, which also removes the
        // password that could not be blanked.
        if (!ok) {
            store.prefs.edit().clear().apply()
        }
        return ok
    }

    fun save(list: List<PasswordLoginRecord>): Boolean {
        return store.saveContent(GsonUtil.toJson(list))
    }
}
