package app.helper

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.lormevio.qygf.basic.BasicApp
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * One text kept encrypted (AES-GCM) under [key] in the private preferences file [prefsName]. The
 * AES key lives in the Android keystore; where the system offers none, a random key is kept in the
 * private preferences file "<prefsName>_key" instead.
 */
open class EncryptedPrefs(private val prefsName: String, private val key: String) {

    val prefs: SharedPreferences by lazy {
        BasicApp.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    private val secretKey: SecretKey by lazy { keystoreKey() ?: storedKey() }

    /** The stored text; "" when nothing is stored or it cannot be decrypted. */
    @Synchronized
    fun readContent(): String {
        val stored = prefs.getString(key, null) ?: return ""
        return try {
            val bytes = Base64.decode(stored, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, bytes, 0, IV_SIZE))
            String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
        } catch (e: GeneralSecurityException) {
            ""
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /** Encrypts [content] and writes it at once; false when that fails. */
    @Synchronized
    fun saveContent(content: String): Boolean {
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            val encrypted = cipher.iv + cipher.doFinal(content.toByteArray(Charsets.UTF_8))
            prefs.edit().putString(key, Base64.encodeToString(encrypted, Base64.NO_WRAP)).commit()
        } catch (e: GeneralSecurityException) {
            false
        }
    }

    private fun keystoreKey(): SecretKey? {
        val alias = "qygf_$prefsName"
        return try {
            val store = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
            (store.getKey(alias, null) as? SecretKey)
                ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE).run {
                    init(
                        KeyGenParameterSpec.Builder(
                            alias,
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                        )
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .build()
                    )
                    generateKey()
                }
        } catch (e: Exception) {
            // No Android keystore here: the stored key below is used.
            null
        }
    }

    private fun storedKey(): SecretKey {
        val keyPrefs = BasicApp.context.getSharedPreferences(prefsName + "_key", Context.MODE_PRIVATE)
        keyPrefs.getString(key, null)?.let {
            return SecretKeySpec(Base64.decode(it, Base64.NO_WRAP), "AES")
        }
        val generated = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        keyPrefs.edit().putString(key, Base64.encodeToString(generated.encoded, Base64.NO_WRAP)).commit()
        return generated
    }

    private companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_SIZE = 12
    }
}
