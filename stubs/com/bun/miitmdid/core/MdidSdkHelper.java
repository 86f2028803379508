// Stand-in for the MSA OAID SDK's entry point, written for this project (the closed SDK and its native
// library are not served). InitCert checks that the text is an X.509 certificate in PEM; InitSdk
// reports that this device does not give an OAID: the listener gets an unsupported supplier and the
// call returns the "device not supported" result code.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public class MdidSdkHelper {
    /** InitSdk's result: the device does not support the identifiers. */
    static final int RESULT_DEVICE_NOT_SUPPORTED = 1008612;

    private MdidSdkHelper() {
    }

    /** True when cert holds an X.509 certificate (PEM text). */
    public static boolean InitCert(Context context, String cert) {
        if (cert == null || cert.trim().isEmpty()) return false;
        try {
            CertificateFactory.getInstance("X.509").generateCertificate(
                    new ByteArrayInputStream(cert.trim().getBytes(StandardCharsets.US_ASCII)));
            return true;
        } catch (CertificateException | RuntimeException e) {
            return false;
        }
    }

    /** The four switches (the project passes true, true, false, false) do not change the answer here. */
    public static int InitSdk(Context context, boolean flag1, boolean flag2, boolean flag3,
                              boolean flag4, IIdentifierListener listener) {
        if (listener != null) {
            listener.onSupport(new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return false;
                }

                @Override
                public String getOAID() {
                    return "";
                }
            });
        }
        return RESULT_DEVICE_NOT_SUPPORTED;
    }
}
