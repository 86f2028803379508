// Stand-in for the QQ open SDK's AssistActivity, written for this project (the SDK is not served and no
// QQ app is here): a plain Activity, which the project's touch listener finishes.
package com.tencent.connect.common;

import android.app.Activity;

public class AssistActivity extends Activity {
}
