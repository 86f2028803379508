package app.helper

/**
 * How a screen redraws a phone's screenshot: from the cached copy, or from the newly taken
 * screenshot on the server.
 */
enum class LoadMode(val loadRemote: Boolean) {
    CACHE(false),
    REMOTE(true)
}
