/*
 * Receive loop for one probing round's replies on the client's shared socket. Each datagram
 * carries two 4-byte ints, then that many bytes of a table holding the echoed sequence number,
 * send time and a server-side time. From these it derives a one-way delay, stores it in the
 * client's delayMap under the sequence number, and sets the client's latest delay. It runs until
 * the client's fifth round result is computed or the socket is closed.
 */
package app.checklink;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.nio.ByteBuffer;

public final class DetectionResponseReceiver implements Runnable
{
    public final UdpCheckLinkClient client;
    public final DatagramPacket packet;

    public DetectionResponseReceiver(final UdpCheckLinkClient client, final DatagramPacket response) {
        this.client = client;
        this.packet = response;
    }

    @Override
    public final void run() {
        // The literal 5 matches the client's TIME_COUNT; all receivers started for earlier rounds
        // exit together once the last round is processed.
        while (this.client.resultRound < 5) {
            try {
                this.client.socket.receive(this.packet);
                // Fewer than 8 bytes cannot hold the two header ints, so the datagram is dropped.
                if (this.packet.getLength() < 8) {
                    continue;
                }
                ByteBuffer tlvBuf = ByteBuffer.wrap(this.packet.getData(), 0, this.packet.getLength());
                tlvBuf.getInt();
                final int tlvLen = tlvBuf.getInt();
                // The declared length must fit in what arrived and stay within 16 MiB before it is
                // used to size an array.
                if (tlvLen < 0 || tlvLen > 16777216 || tlvBuf.remaining() < tlvLen) {
                    Log.e("UDPSocket", "invalid TLV length: " + tlvLen + ", remaining=" + tlvBuf.remaining());
                    continue;
                }

                final byte[] tlvBytes = new byte[tlvLen];
                tlvBuf.get(tlvBytes);

                final FlatTable result = FlatTable.getRoot(ByteBuffer.wrap(tlvBytes));
                final int seqOffset = result.getOffset(4);
                final int seq = seqOffset != 0 ? result.buffer.getInt(seqOffset + result.start) : 0;
                final int textOffset = result.getOffset(6);
                if (textOffset != 0) {
                    // The text field is parsed but its value is not kept.
                    result.readString(textOffset + result.start);
                }
                final long timestamp = result.getSendTime();

                final int rstOffset = result.getOffset(10);
                final int rst = rstOffset != 0 ? result.buffer.getInt(rstOffset + result.start) : 0;
                // Half of the round trip minus the server's rst value: received at 1000 ms, sent
                // at 900 ms, rst 20 gives (1000 - 900 - 20) / 2 = 40 ms.
                final float delay = (System.currentTimeMillis() - timestamp - rst) / 2.0f;
                this.client.delay = (int)delay;
                // A repeated sequence number overwrites the earlier value, so duplicates count
                // once in the round's sample.
                this.client.delayMap.put(seq, delay);
            }
            catch (IOException e) {
                // A closed socket (check ended or destroyed) ends this receiver.
                if (this.client.socket.isClosed()) {
                    break;
                }
                // A socket timeout arrives here as an IOException, so the loop simply waits again.
                Log.i("UDPSocket", "receiveDetectionResponse IOException " + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
