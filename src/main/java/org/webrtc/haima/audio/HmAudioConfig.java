/*
 * Holds the microphone control for the audio layer. A caller passes a Config to setParameters,
 * which resolves the starting mute state and picks a record factory for the chosen mode. setInited
 * then locks that setup, and setAdm binds an AudioDeviceModule and pushes the current mute state
 * onto it. A mute request made before setParameters is remembered, and it overrides
 * Config.mInitMuted. PCM can be written only in external mode, and only after setInited. reset
 * unlocks the setup so that new parameters can be applied.
 */
package org.webrtc.haima.audio;

import org.zallenor.Logging;
import org.zallenor.audio.AudioDeviceModule;
import org.zallenor.audio.AudioRecordFactory;
import org.zallenor.audio.InputAudioRecordFactory;
import org.zallenor.audio.InputAudioWriter;
import org.zallenor.audio.SharedAudioRecordFactory;

public class HmAudioConfig {

    public interface AudioConroller {
        /**
         * 禁用录音模块
         */
        int RECORD_DISABLE = 0;
        /**
         * 外部注入录音模式
         */
        int RECORD_EXTERNAL = 1;
        /**
         * 共享录音模式
         */
        int RECORD_SHARED = 2;
        /**
         * 独占式资源录音模式
         */
        int RECORD_EXCLUSIVE = 3;

        /**
        * 设置mic静音
        * @param mute 是否静音
        * @return 是否已应用到录音模块
        */
        boolean mute(boolean mute);

        /**
        * 设置录音参数
        * @param config 推荐配置
        * @return 是否设置成功
        */
        boolean setParameters(Config config);

        /**
         * The boxed fields may be null, which means the caller did not set them.
         * HmAudioManager.prepare skips the matching builder setter for each null field.
         */
        static class Config {
            public int mRecordType;
            public boolean mInitMuted;
            public Integer mAudioInputSampleRate;
            public Boolean mAudioInputStereo;
            public Integer mAudioInputAudioFormat;
        }

        /**
        * 写入音频数据(RECORD_EXTERNAL模式有效)
        * @return -1为无效
        */
        int writePcm(byte[] srcBuf, int offsetInBytes, int sizeInBytes);
    }

    public static class AudioConrollerImpl implements AudioConroller {
        public Config mConfig;
        private boolean mInited = false;
        /**
         * True when mute() ran before init. setParameters then keeps that mute value instead of
         * mInitMuted.
         */
        private boolean mPreMuteSetted;
        private AudioDeviceModule mAdm;
        public AudioRecordFactory mAudioFactory;
        private InputAudioWriter mInputAudioWriter;
        private boolean mMuted = false;

        /**
         * Chooses the factory from mRecordType. Exclusive mode, disable mode and any unknown value
         * all leave mAudioFactory null.
         */
        private void createFactory() {
            mAudioFactory = null;
            mInputAudioWriter = null;
            switch (mConfig.mRecordType) {
                case AudioConroller.RECORD_DISABLE:
                    break;
                case AudioConroller.RECORD_EXTERNAL:
                    mAudioFactory = new InputAudioRecordFactory();
                    // The same factory object also receives the PCM passed to writePcm.
                    mInputAudioWriter = (InputAudioWriter)mAudioFactory;
                    break;
                case AudioConroller.RECORD_SHARED:
                    mAudioFactory = new SharedAudioRecordFactory(mConfig.mInitMuted, true);
                    break;
                case AudioConroller.RECORD_EXCLUSIVE:
                    mAudioFactory = null;
                    break;
            }
        }

        @Override
        public boolean mute(boolean mute) {
            mMuted = mute;
            // Marks a mute request made before init, so setParameters gives it priority over the
            // config.
            if (!mInited) {
                mPreMuteSetted = true;
            }
            // When no ADM is bound yet, the state is only stored in mMuted, and setAdm applies it
            // later.
            if (mAdm != null) {
                mAdm.setMicrophoneMute(mute);
                return true;
            } else {
                return false;
            }
        }

        /**
         * Keeps mMuted, mConfig and the factory. Only the next setParameters replaces them.
         */
        public void reset() {
            mInited = false;
            mAdm = null;
            mPreMuteSetted = false;
        }

        public void setAdm(AudioDeviceModule adm) {
            Logging.i("AudioConrollerImpl", "setAdm, mAdm: " + mAdm + ", adm: " + adm + ", mMuted: " + mMuted);
            mAdm = adm;
            // 对新的adm重新应用当前静音状态
            boolean preMuteSetted = mPreMuteSetted;
            mute(mMuted);
            mPreMuteSetted = preMuteSetted;
        }

        @Override
        public boolean setParameters(Config config) {
            // Once setInited has run, every call is rejected until reset().
            if (mInited) return false;

            mConfig = config;
            if (!mPreMuteSetted) {
                // 未提前调用mute时才使用配置中的初始静音状态
                mMuted = mConfig.mInitMuted;
            } else {
                // mute优先使用
                mConfig.mInitMuted = mMuted;
            }

            // Cleared so that the pre-mute choice applies to this configuration only.
            mPreMuteSetted = false;
            createFactory();
            return true;
        }

        @Override
        public int writePcm(byte[] srcBuf, int offsetInBytes, int sizeInBytes) {
            // Returns -1 unless the mode is RECORD_EXTERNAL and setInited has run.
            if (mInputAudioWriter != null && mInited){
                return mInputAudioWriter.write(srcBuf, offsetInBytes, sizeInBytes);
            } else {
                return -1;
            }
        }

        public void setInited() {
            mInited = true;
        }
    }
}
