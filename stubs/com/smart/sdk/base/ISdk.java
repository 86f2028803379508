// Plain stand-in for the "smart" cloud-phone SDK's front-end contract (com.smart.sdk.base.ISdk),
// written for this project.
package com.smart.sdk.base;

import java.util.HashMap;
import java.util.List;

public interface ISdk {
    void init(HashMap conf);

    void start(String appKey, String secret);

    void stop();

    void resume();

    void pause();

    void changeInstance(String appKey, String secret, String mainInstanceNo, List<String> subInstanceNos);

    void switchMainCtrl(String instanceNo);
}
