/*
 * Receives an HTTP reply and queues it, as a ResponseRunnable carrying this listener's preview and
 * generation, through BgsPreview.postToControl rather than handling it directly.
 */
package com.nortetec.commonplaysdk;

class ResponseListener implements SWHttp.OnResponseListener {

    final BgsPreview preview;
    final int generation;

    ResponseListener(BgsPreview preview, int generation) {
        this.preview = preview;
        this.generation = generation;
    }

    @Override
    public void onResponse(int code, String body) {
        BgsPreview.postToControl(preview, new ResponseRunnable(this, code, body));
    }
}
