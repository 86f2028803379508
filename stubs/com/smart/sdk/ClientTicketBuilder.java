// Plain stand-in for the "smart" cloud-phone SDK's connect-ticket builder
// (com.smart.sdk.ClientTicketBuilder), written for this project: a one-use ticket made of the app
// number, the time and a random part.
package com.smart.sdk;

import java.util.UUID;

public final class ClientTicketBuilder {
    private ClientTicketBuilder() {
    }

    public static String build(int appNo) {
        return appNo + "-" + System.currentTimeMillis() + "-" + UUID.randomUUID().toString().replace("-", "");
    }
}
