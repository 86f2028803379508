/*
 * Callback base class that receives one String result through onResult.
 */
package app.widget.listener;

public abstract class StringCallback {

    public abstract void onResult(String str);

}
