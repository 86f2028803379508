package app.helper

/**
 * Singleton EncryptedPrefs instance that passes the same string for both constructor arguments.
 */
object SavedAccountCredentials : app.helper.EncryptedPrefs("saved_account_credentials", "saved_account_credentials")
