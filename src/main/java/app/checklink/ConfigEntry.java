/*
 * Mutable holder for connection settings: host, port, path, timeout, token, retries.
 */
package app.checklink;

public final class ConfigEntry {
    public String host;
    public int port;
    public String path;
    public int timeout;
    public String token;
    public int retries;
}
