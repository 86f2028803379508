/*
 * Debug dump of decoded video data and per-frame timing logs to files under "/MCI/AV" on external
 * storage. The first saveVideoToFile call opens all four files, then appends each buffer to the
 * .h264 file and logs one line per video buffer to the info file. The render and decode logs are
 * written only by their own methods, which do nothing until the files are open. stopSaveVideo
 * closes and nulls every handle, so the next saveVideoToFile reopens them. All state is static and
 * shared by every caller, and only saveVideoInfo is synchronized.
 */
package com.nortetec.play.log;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;

public class SaveVideoFileInfo {

    private static final String LOG_TAG = "SaveVideoFileInfo";

    /**
     * With this true, audio buffers are appended to the same .h264 file as video, but they add no
     * info-log line.
     */
    private static final boolean SAVE_A_V_DATA = true;

    private static final String SAVE_DATA_PATH = "/MCI/AV";
    private static final String SAVE_VIDEO_PATH = "/DecodeVideo.h264";
    private static final String SAVE_VIDEO_INFOPATH = "/DecodeVideoInfo.txt";
    private static final String SAVE_VIDEO_RENDER = "/DecodeVideoRender.txt";
    private static final String SAVE_VIDEO_DECODE = "/DecodeVideoDecode.txt";

    private static RandomAccessFile mVideoSaveFile;
    private static FileWriter mVideoSaveInfo;
    private static FileWriter mVideoSaveRender;
    private static FileWriter mVideoSaveDecode;

    /**
     * Frame counters for the three log files, reset to 0 each time a file is opened and
     * pre-incremented, so the first logged line is numbered 1.
     */
    public static int mNumVideo;
    public static int mNumVideoRender;
    public static int mNumVideoDecode;

    public static final int TYPE_ALL = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_VIDEO_INFO = 3;
    public static final int TYPE_VIDEO_RENDER = 4;
    public static final int TYPE_VIDEO_DECODE = 5;

    /**
     * Appends fileName to filePath, so "/MCI/AV" plus "/DecodeVideo.h264" becomes the full path. A
     * null name does nothing. The FileWriter logs start empty because FileWriter(file) truncates.
     * The "rw" RandomAccessFile keeps old bytes, and new data lands after them. TYPE_ALL and
     * TYPE_AUDIO open nothing. On an exception the matching field keeps its previous value.
     */
    private static void createFile(String filePath, String fileName, int type) {
        if (null != fileName) {
            filePath += fileName;
            File file = new File(filePath);
            mNumVideo = 0;
            mNumVideoRender = 0;
            mNumVideoDecode = 0;
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }

                if (type == TYPE_VIDEO) {
                    mVideoSaveFile = new RandomAccessFile(file, "rw");
                } else if (type == TYPE_VIDEO_INFO) {
                    mVideoSaveInfo = new FileWriter(file);
                } else if (type == TYPE_VIDEO_RENDER) {
                    mVideoSaveRender = new FileWriter(file);
                } else if (type == TYPE_VIDEO_DECODE) {
                    mVideoSaveDecode = new FileWriter(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static File getPublicAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        // mkdirs also returns false when the directory already exists, so this logs then too. The
        // File is returned either way.
        if (!file.mkdirs()) {
            Log.e(LOG_TAG, "Directory not created");
        }
        return file;
    }

    private static void openSaveDataFile() {
        String baseInfoPath = Environment.getExternalStorageDirectory().getPath() + SAVE_DATA_PATH;
        File dirFile = new File(baseInfoPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // The .h264 file is opened first; saveVideoToFile checks only this handle when it decides
        // whether to open the files.
        createFile(baseInfoPath, SAVE_VIDEO_PATH, TYPE_VIDEO);

        createFile(baseInfoPath, SAVE_VIDEO_INFOPATH, TYPE_VIDEO_INFO);
        createFile(baseInfoPath, SAVE_VIDEO_RENDER, TYPE_VIDEO_RENDER);
        createFile(baseInfoPath, SAVE_VIDEO_DECODE, TYPE_VIDEO_DECODE);
    }

    public static void saveVideoDecodeInfo() {
        if (null == mVideoSaveDecode) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        // Produces lines such as "num: 3; timeStamp: <epoch millis>" ending in CRLF.
        sb.append("num").append(": ").append(++mNumVideoDecode).append("; ");
        sb.append("timeStamp").append(": ").append(System.currentTimeMillis());
        sb.append("\r\n");

        try {
            mVideoSaveDecode.write(sb.toString());
            mVideoSaveDecode.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes info exactly as given, so the caller supplies the line ending. Each write is flushed,
     * so the file stays current if the process dies.
     */
    public static synchronized void saveVideoInfo(String info) {
        if (null == mVideoSaveInfo) {
            return;
        }

        try {
            mVideoSaveInfo.write(info);
            mVideoSaveInfo.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveVideoRenderInfo() {
        if (null == mVideoSaveRender) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("num").append(": ").append(++mNumVideoRender).append("; ");
        sb.append("timeStamp").append(": ").append(System.currentTimeMillis());
        sb.append("\r\n");
        try {
            mVideoSaveRender.write(sb.toString());
            mVideoSaveRender.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveVideoToFile(byte[] data, boolean isAudioData, int listSize) {
        if (null == data) {
            return;
        }
        // Opens the files lazily. If opening fails the handle stays null and the next call tries
        // again.
        if (mVideoSaveFile == null) {
            openSaveDataFile();
        }
        // Given the constant above, isSaveV is true for audio and video alike.
        boolean isSaveV = isAudioData ? (SAVE_A_V_DATA) : true;
        RandomAccessFile saveFile = isSaveV ? mVideoSaveFile : null;
        try {
            if (saveFile != null) {
                // Seeks to the current end to append, e.g. with 1000 bytes on disk the next buffer
                // is written from offset 1000.
                long startSeek = saveFile.length();
                mVideoSaveFile.seek(startSeek);
                mVideoSaveFile.write(data);

                if (!isAudioData) {
                    StringBuilder sb = new StringBuilder();
                    // One line per video buffer, e.g. "num: 1; length: 512; timeStamp: ...;
                    // listSize: 4", where listSize is passed through from the caller.
                    sb.append("num").append(": ").append(++mNumVideo).append("; ");
                    sb.append("length").append(": ").append(data.length).append("; ");
                    sb.append("timeStamp").append(": ").append(System.currentTimeMillis()).append("; ");
                    sb.append("listSize").append(": ").append(listSize);
                    sb.append("\r\n");
                    saveVideoInfo(sb.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each handle is closed on its own. If close throws, that field stays non-null and the rest
     * are still closed.
     */
    public static void stopSaveVideo() {
        if (mVideoSaveFile != null) {
            try {
                mVideoSaveFile.close();
                mVideoSaveFile = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (mVideoSaveInfo != null) {
            try {
                mVideoSaveInfo.close();
                mVideoSaveInfo = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (mVideoSaveRender != null) {
            try {
                mVideoSaveRender.close();
                mVideoSaveRender = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (mVideoSaveDecode != null) {
            try {
                mVideoSaveDecode.close();
                mVideoSaveDecode = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
