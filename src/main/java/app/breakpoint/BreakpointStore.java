/*
 * Declares a store of download breakpoint records, each a BreakpointInfo keyed by an int task id,
 * along with per-id dirty-file flags and a url-to-filename lookup. Writes to block offsets,
 * updates and new records may throw IOException. isOnlyMemoryCache reports whether an
 * implementation keeps records only in memory.
 */
package app.breakpoint;

import android.util.SparseArray;

import java.io.IOException;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;

public interface BreakpointStore {

    boolean isFileDirty(int id);

    boolean isOnlyMemoryCache();

    BreakpointInfo get(int id);

    void remove(int id);

    BreakpointInfo resolveInfo(DownloadTask request, BreakpointInfo info);

    void flush();

    String findFilename(String url);

    void updateBlockOffset(BreakpointInfo info, int blockIndex,
                           long offset) throws IOException;

    int findTaskId(DownloadTask request);

    boolean removeDirtyFile(int id);

    boolean markFileDirty(int id);

    void ensureReady();

    void onTaskEnd(int taskId, EndCause endStatus,
                   Exception realCause);

    boolean update(BreakpointInfo info) throws IOException;

    BreakpointInfo createAndInsert(DownloadTask request) throws IOException;

    SparseArray getAllInfos();
}
