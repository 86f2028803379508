package app.breakpoint;

import android.util.SparseArray;

import java.io.IOException;

import cause.DownloadStatus;
import download.DownloadRequest;

/**
 * Storage for download breakpoint records keyed by task id, plus dirty-file marks and filenames by
 * URL; isOnlyMemoryCache tells whether records survive a restart.
 */
public interface BreakpointStore {

    boolean isFileDirty(int id);

    boolean isOnlyMemoryCache();

    DownloadInfo get(int id);

    void remove(int id);

    DownloadInfo resolveInfo(DownloadRequest request, DownloadInfo info);

    void flush();

    String findFilename(String url);

    void updateBlockOffset(DownloadInfo info, int blockIndex,
                           long offset) throws IOException;

    int findTaskId(DownloadRequest request);

    boolean removeDirtyFile(int id);

    boolean markFileDirty(int id);

    void ensureReady();

    void onTaskEnd(int taskId, DownloadStatus endStatus,
                   Exception realCause);

    boolean update(DownloadInfo info) throws IOException;

    DownloadInfo createAndInsert(DownloadRequest request) throws IOException;

    SparseArray getAllInfos();
}
