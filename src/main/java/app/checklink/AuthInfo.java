package app.checklink;

/**
 * The report credentials handed out by the security-token call.
 */
public final class AuthInfo {
    private String accessKey;
    private String accessSecretKey;

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getAccessSecretKey() {
        return accessSecretKey;
    }

    public void setAccessSecretKey(String accessSecretKey) {
        this.accessSecretKey = accessSecretKey;
    }
}
