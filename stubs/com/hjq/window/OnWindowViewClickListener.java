// Stand-in for EasyWindow's view click listener, written for this project (the library is not served).
package com.hjq.window;

import android.view.View;

public interface OnWindowViewClickListener<V extends View> {
    void onClick(EasyWindow<?> window, V view);
}
