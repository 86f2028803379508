/*
 * Closes the given activity on any touch and logs that it finished by touch.
 */
package sdk.open;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.connect.common.AssistActivity;

public final class AssistActivityTouchListener implements View.OnTouchListener {
    public final AssistActivity activity;

    public AssistActivityTouchListener(AssistActivity assistActivity) {
        this.activity = assistActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Log.i("openSDK_LOG.AssistActivity", "-->finish by touch");
        this.activity.finish();
        // Returning false leaves the touch unconsumed, so the view's other touch handling still
        // receives it.
        return false;
    }
}
