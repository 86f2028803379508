// Plain stand-in for the Tencent open SDK's authorisation error (authapi.AuthError), written for this
// project: the code and the two messages that auth.AuthActionHandler reports.
package authapi;

public class AuthError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public AuthError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
