// Plain stand-in for the "smart" cloud-phone SDK's group-control query callback
// (com.smart.sdk.QueryCtrlInstanceCallback), written for this project.
package com.smart.sdk;

import java.util.List;

public interface QueryCtrlInstanceCallback {
    void onQueryResult(List<String> instanceNos);

    void onQueryFailed();
}
