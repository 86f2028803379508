// Stand-in for the MSA OAID SDK's identifier supplier, written for this project (the closed SDK is not
// served). What the SDK hands its listener: whether the device gives identifiers, and the OAID.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
