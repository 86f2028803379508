/*
 * Plays a data source's audio through an AudioTrack. start() creates a MediaCodec from the
 * source's audio format and attaches a BufferConsumer that writes bytes into the output's track.
 * It then launches a worker thread that pops frames from the DataSource, copies each into a new
 * ByteBuffer and hands it to that consumer. The volatile playing flag, toggled by pause() and
 * resume(), gates those writes. release() stops the worker before tearing down the track, and the
 * worker's stopThread() also releases and clears the decoder, which the inner thread reads through
 * the static accessors.
 */
package com.smart.play;

import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.text.TextUtils;

import core.AudioMediaDecoder;
import app.checklink.BufferConsumer;
import app.checklink.MediaDecoder;
import app.checklink.WrappedSocketException;

import com.smart.log.SmartLog;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AudioDecoder {
    private AudioMediaDecoder decoder;
    public DataSource dataSource;
    private AudioDecodeThread decodeThread;
    /**
     * Volatile because start(), pause(), resume() and release() write it on the caller's thread
     * while the decode thread and the consumer read it.
     */
    public volatile boolean playing = false;
    /**
     * Holds the AudioTrack the consumer writes into; when its track is null, writes are skipped
     * and the worker still runs.
     */
    private WrappedSocketException audioOutput;

    public static AudioMediaDecoder getDecoder(AudioDecoder audioDecoder) {
        return audioDecoder.decoder;
    }

    public static WrappedSocketException getAudioOutput(AudioDecoder audioHandler) {
        return audioHandler.audioOutput;
    }

    /**
     * Returns the stored value; stopThread() uses this to clear the decoder after releasing it.
     */
    public static AudioMediaDecoder setDecoder(AudioDecoder audioDecoder, AudioMediaDecoder aac) {
        audioDecoder.decoder = aac;
        return aac;
    }

    /**
     * The worker is stopped first (joining up to 2 s and releasing the decoder) so that, unless
     * the join times out, it no longer feeds the track while the track is stopped and released.
     * stop() is skipped for an uninitialized track because AudioTrack.stop() throws
     * IllegalStateException in that state. Every step checks for null, so a second call does
     * nothing harmful.
     */
    public void release() {
        if (this.decodeThread != null) {
            this.decodeThread.stopThread();
            this.decodeThread = null;
        }
        if (this.audioOutput != null) {
            if (this.audioOutput.track != null) {
                if (this.audioOutput.track.getState() != AudioTrack.STATE_UNINITIALIZED) {
                    this.audioOutput.track.stop();
                }
                this.audioOutput.track.release();
                this.audioOutput.track = null;
            }
            this.audioOutput = null;
        }
        this.playing = false;
        this.dataSource = null;
    }

    /**
     * Returns 0 once the worker thread is started. Returns -1 for a null source, a source without
     * an audio format, or a source whose common states report stopped. On the two later -1 paths,
     * dataSource, decoder and audioOutput have already been replaced.
     */
    public int start(DataSource source){
        if (source == null) return -1;

        dataSource = source;
        decoder = new AudioMediaDecoder();
        audioOutput = new WrappedSocketException();
        VideoFormatInfo audioFormat = dataSource.getAudioFormat();

        if (audioFormat == null) {
            return -1;
        } else if (dataSource.commonStates != null && dataSource.commonStates.stopped) {
            return -1;
        }
        MediaDecoder aac = decoder;

        String mime = audioFormat.mime;
        int channelCount = audioFormat.channelCount;
        int sampleRate = audioFormat.sampleRate;

        // An empty mime leaves codec null, and an IOException from createDecoderByType is only
        // printed, also leaving it null. Configure and codec start are then skipped, but the
        // worker thread is still started.
        if (!TextUtils.isEmpty(mime)) {
            try {
                aac.codec = MediaCodec.createDecoderByType(mime);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        MediaFormat format = MediaFormat.createAudioFormat(mime, sampleRate, channelCount);

        // A value of 0 tells the codec that the input frames carry no ADTS headers.
        format.setInteger("is-adts", 0);
        if (aac.codec != null) {
            aac.codec.configure(format, null, null, 0);
        }

        audioOutput.setFormat(audioFormat.sampleRate, audioFormat.channelCount);
        AudioMediaDecoder mediaDecoder = this.decoder;
        // Writes only while the output exists, the buffer is non-null and playing is true. Write
        // mode 0 is AudioTrack.WRITE_BLOCKING, so the call waits until all remaining bytes are
        // queued.
        BufferConsumer consumer = new BufferConsumer() {
            @Override
            public void consume(ByteBuffer out) {
                if (getAudioOutput(AudioDecoder.this) != null && out != null && AudioDecoder.this.playing) {
                    AudioTrack track = getAudioOutput(AudioDecoder.this).track;
                    if (track != null) {
                        track.write(out, out.remaining(), 0);
                    }
                }
            }
        };
        mediaDecoder.source = consumer;
        // Set before the codec and worker start, so the first popped frames pass the playing
        // checks instead of being dropped.
        this.playing = true;
        // The codec's play thread exists only when a codec was created; the decode thread below
        // starts either way.
        if (mediaDecoder.codec != null) {
            mediaDecoder.codec.start();
            mediaDecoder.playThread = new MediaDecoder.PlayThread();
            mediaDecoder.playThread.start();
        }
        decodeThread = new AudioDecodeThread("tcpAudioDecode");
        decodeThread.start();
        return 0;
    }

    /**
     * Feeds frames from dataSource to the decoder's consumer until stopThread() clears running.
     */
    public class AudioDecodeThread extends Thread {
        private volatile boolean running = true;

        public AudioDecodeThread(String name) {
            super(name);
        }

        /**
         * Waits at most 2000 ms for run() to exit, then releases and clears the decoder even if
         * the join timed out or was interrupted. A loop still running then sees a null decoder and
         * only sleeps 30 ms per pass until it observes running as false. An exception from
         * release() is swallowed and leaves the decoder field set.
         */
        public void stopThread() {
            this.running = false;
            try {
                this.join(2000);
            } catch (InterruptedException ignored) {
            }

            if (AudioDecoder.getDecoder(AudioDecoder.this) != null) {
                try {
                    AudioDecoder.getDecoder(AudioDecoder.this).release();
                    setDecoder(AudioDecoder.this, null);
                } catch (Exception ex) {

                }
            }
        }

        @Override
        public void run() {
            // Ends the thread at once when the decoder has already been cleared.
            if (AudioDecoder.getDecoder(AudioDecoder.this) == null)
                return;
            if (getAudioOutput(AudioDecoder.this) != null) {
                // A null track counts as initialized, so the loop still runs without a track. Only
                // a track in some other state ends the thread before play().
                if (AudioTrack.STATE_INITIALIZED != (getAudioOutput(AudioDecoder.this).track == null ? AudioTrack.STATE_INITIALIZED : getAudioOutput(AudioDecoder.this).track.getState()))
                    return;
                SmartLog.e("AudioHandler", "audioPlay status " + (getAudioOutput(AudioDecoder.this).track == null ? AudioTrack.STATE_INITIALIZED : getAudioOutput(AudioDecoder.this).track.getState()));
                AudioTrack track;
                try {
                    if (getAudioOutput(AudioDecoder.this).track != null) {
                        track = getAudioOutput(AudioDecoder.this).track;
                        track.play();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                DecoderInputBuffer inputBuffer = new DecoderInputBuffer(null);
                DecoderInputBuffer dataBuffer = new DecoderInputBuffer(null);

                // A frame already held in inputBuffer is moved into dataBuffer first. Otherwise
                // popAudioFrame is called with 20 as its wait, and a result above zero is treated
                // as a frame in dataBuffer.
                while (this.running) {
                    int popAudioFrame;
                    if (inputBuffer.haveData()) {
                        dataBuffer.copyFrom(inputBuffer);
                        inputBuffer.reset();
                        popAudioFrame = 1;
                    } else {
                        popAudioFrame = dataSource.popAudioFrame(dataBuffer, 20);
                    }

                    if (AudioDecoder.getDecoder(AudioDecoder.this) != null) {
                        boolean needSleep = false;
                        // Frames are fed only while the source is not stopped. When nothing was
                        // popped, or the source stopped, the loop sleeps 5 ms instead of spinning.
                        if (popAudioFrame > 0 && dataSource != null && dataSource.commonStates != null && !dataSource.commonStates.stopped) {
                            boolean notValid = true;
                            // Frames of length 0 or 1, and frames arriving while paused, are
                            // dropped rather than kept. Such a drop leaves notValid true, so no
                            // sleep follows and the next pop comes immediately.
                            if (dataBuffer.data != null && dataBuffer.data.length > 1 && playing) {
                                try {
                                    MediaDecoder mediaDecoder = AudioDecoder.getDecoder(AudioDecoder.this);
                                    byte[] frameData = dataBuffer.data;
                                    long currentTime = System.currentTimeMillis();
                                    // Holds the frame array's monitor while copying, so writers
                                    // that synchronize on the same array wait for the copy. The
                                    // consumer receives a fresh heap buffer, never dataBuffer's
                                    // own array.
                                    synchronized (frameData) {
                                        ByteBuffer wrap = ByteBuffer.allocate(frameData.length);
                                        // After put, the position sits at the end; the flip that
                                        // follows moves the limit there and the position to 0.
                                        // remaining() in the consumer then equals
                                        // frameData.length, for example 512 bytes copied and 512
                                        // written.
                                        wrap.put(frameData);
                                        ((Buffer) wrap).flip();
                                        mediaDecoder.source.consume(wrap);
                                        notValid = false;
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            // a frame handed to the decoder is followed by a short pause
                            if (!notValid) {
                                needSleep = true;
                            }
                        } else {
                            needSleep = true;
                        }

                        if (needSleep) {
                            try {
                                Thread.sleep(5L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // Skips the 30 ms sleep below, which is reached only when the decoder has
                        // been cleared.
                        continue;
                    }
                    try {
                        Thread.sleep(30L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The worker keeps running while paused; frames popped in this state are discarded, not
     * buffered.
     */
    public void pause() {
        this.playing = false;
    }


    public void resume() {
        this.playing = true;
    }

    public void setVolume(int volume) {
    }
}
