/*
 * Init callback that initializes PeerConnectionFactory on success and then relays the result to a
 * wrapped callback.
 */
package app.checklink;

import android.app.Application;

import com.smart.base.InitCallback;
import com.smart.log.SmartLog;
import com.smart.webrtc.PeerConnectionFactory;

public final class WebRtcInitializer implements InitCallback {
    public final Application application;
    public final InitCallback listener;

    public WebRtcInitializer(Application application, InitCallback listener) {
        super();
        this.application = application;
        this.listener = listener;
    }

    @Override
    public final void onResult(int code, String message) {
        // Initialization runs only when code equals Constants.SUCCESS and an application was
        // given; other codes skip it.
        if (code == Constants.SUCCESS) {
            Application app = this.application;
            if (app != null) {
                SmartLog.d("WebRtcClient", "init");
                PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(app).createInitializationOptions());
            }
        }

        // Forwarded for every code, after initialization, so the wrapped callback sees a success
        // only once the factory is set up.
        InitCallback callback = this.listener;
        if (callback != null) {
            callback.onResult(code, message);
        }

    }
}
