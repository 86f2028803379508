// Stand-in for the MSA OAID SDK's identifier listener, written for this project (the closed SDK is not
// served): the type of MdidSdkHelper.InitSdk's last argument.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
