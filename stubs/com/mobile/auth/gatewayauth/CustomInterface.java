// Stand-in for the Aliyun one-key login gateway SDK's click callback of a view added to the auth page
// (AuthRegisterViewConfig.Builder.setCustomInterface), written for this project. The name is this
// stand-in's own: the project only passes an instance of its class.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
