// Plain stand-in for the Tencent open SDK's authorisation listener (authapi.AuthListener), written for
// this project: the outcomes auth.AuthActionHandler reports.
package authapi;

public interface AuthListener {
    void onError(AuthError error);

    void onCancel();
}
