/*
 * Receiver for stream events: size changes, frames with metadata, raw binary, text, warnings and
 * info, sequenced packets, and failures.
 */
package app.checklink;

public interface StreamListener {
	void onSize(int width, int height, int flags);
	void onFrame(int dataLength, int meta, int frameType, byte[] info, byte[] frameData);
	void onBinary(byte[] data);
	void onWarning(String msg);
	void onInfo(String msg);
	void onText(String msg);
	void onPacket(int length, int sequence, byte[] data);
	void onFailure(Exception e, String msg);
}
