/*
 * Keeps one shared audio manager that drives HmAudioConfig.AudioConrollerImpl through its
 * lifecycle. prepare applies a config to the controller and copies its input settings and record
 * factory onto a JavaAudioDeviceModule builder. setAdm then binds the built module. startRecord
 * and stopRecord toggle the microphone mute, and release resets the controller for the next
 * prepare. addPeerConnectTrack attaches a new audio track to a peer connection.
 */
package org.webrtc.haima.audio;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.zallenor.Logging;
import org.zallenor.MediaConstraints;
import org.zallenor.MediaStreamTrack;
import org.zallenor.PeerConnection;
import org.zallenor.PeerConnectionFactory;
import org.zallenor.audio.JavaAudioDeviceModule;

public class HmAudioManager {
    private static final String AUDIO_TRACK_ID = "ARDAMSa0";
    private String TAG = "HmAudioManager";

    /**
     * Created lazily on the first getInstance call.
     */
    private static HmAudioManager mInstance = null;
    public HmAudioConfig.AudioConrollerImpl mAudioConroller = new HmAudioConfig.AudioConrollerImpl();


    private HmAudioManager() {
    }

    public static HmAudioManager getInstance() {
        if (mInstance == null) {
            mInstance = new HmAudioManager();
        }
        return mInstance;
    }

    public void addPeerConnectTrack(PeerConnection pc, MediaConstraints mediaConstraints, PeerConnectionFactory pcFactory) {
        // Uses it as stream id.
        String mediaStreamLabel = "ARDAMS_AUDIO" + new Random().nextInt();

        List<String> strs = Collections.singletonList(mediaStreamLabel);
        MediaStreamTrack track = pcFactory.createAudioTrack(AUDIO_TRACK_ID, pcFactory.createAudioSource(mediaConstraints));
        track.setEnabled(true);
        pc.addTrack(track, strs);
    }

    public void prepare(HmAudioConfig.AudioConroller.Config config, JavaAudioDeviceModule.Builder admBuilder) {
        // With no config, the default is shared recording that starts muted.
        if (config == null) {
            config = new HmAudioConfig.AudioConroller.Config();
            config.mInitMuted = true;
            config.mRecordType = HmAudioConfig.AudioConroller.RECORD_SHARED;
        }

        // The return value is ignored. If the controller is already inited, the earlier mConfig is
        // used, so call release() before preparing again.
        mAudioConroller.setParameters(config);
        if (mAudioConroller.mConfig.mAudioInputSampleRate != null) {
            admBuilder.setInputSampleRate(mAudioConroller.mConfig.mAudioInputSampleRate);
        }
        if (mAudioConroller.mConfig.mAudioInputStereo != null) {
            admBuilder.setUseStereoInput(mAudioConroller.mConfig.mAudioInputStereo);
        }
        if (mAudioConroller.mConfig.mAudioInputAudioFormat != null) {
            admBuilder.setAudioFormat(mAudioConroller.mConfig.mAudioInputAudioFormat);
        }
        // This is null in disable and exclusive modes.
        admBuilder.setAudioRecordFactory(mAudioConroller.mAudioFactory);
        mAudioConroller.setInited();
    }

    /**
     * Before setAdm, this only records the state, which is applied when the module is bound.
     */
    public void startRecord() {
        Logging.i(TAG, "Microphone mute = false");
        mAudioConroller.mute(false);
    }

    public void stopRecord() {
        mAudioConroller.mute(true);
        Logging.i(TAG, "Microphone mute = true");
    }

    /**
     * Clears init and the bound module, so setParameters works again.
     */
    public void release() {
        mAudioConroller.reset();
    }

    public void setAdm(JavaAudioDeviceModule adm) {
        mAudioConroller.setAdm(adm);
    }
}
