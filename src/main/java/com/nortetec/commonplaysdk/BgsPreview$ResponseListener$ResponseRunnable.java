/*
 * Runs on the control side a reply captured by ResponseListener, handing it with that listener's
 * preview and generation to BgsPreview.handleConnectInfoResponse.
 */
package com.nortetec.commonplaysdk;

class ResponseRunnable implements Runnable {
    private final ResponseListener listener;
    private final int code;
    private final String body;

    ResponseRunnable(ResponseListener listener, int code, String body) {
        this.listener = listener;
        this.code = code;
        this.body = body;
    }

    @Override
    public void run() {
        // The generation is the one fixed when the listener was built, not any later value.
        int generation = listener.generation;
        BgsPreview.handleConnectInfoResponse(listener.preview, generation, code, body);
    }
}
