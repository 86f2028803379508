/*
 * Callback with one method per payload kind: text, code, raw bytes, keyed name or value, a flag or
 * a FlatTable2.
 */
package app.checklink;

public interface ControlCallback {
	void onText(String msg);
	void onCode(int code);
	void onRaw(int meta, byte[] data);
	void onNamed(int key, String name);
	void onPair(int key, int value);
	void onFlag(boolean flag);
	void onObject(int meta, FlatTable2 json);
}
