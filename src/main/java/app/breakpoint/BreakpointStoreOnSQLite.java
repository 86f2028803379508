/*
 * Keeps download breakpoint records in memory and mirrors changes to them into an SQLite database.
 * The constructor reads the breakpoint, block, taskFileDirty and okdownloadResponseFilename tables
 * once. It rebuilds BreakpointInfo objects with their blocks and hands the results to a
 * BreakpointStoreOnCache, which answers later lookups. Most mutating methods update that cache
 * first and then write the matching rows. The cache's result decides whether markFileDirty writes
 * anything, and it is also the value update returns.
 */
package app.breakpoint;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BlockInfoRow;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfoRow;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointSQLiteHelper;
import com.liulishuo.okdownload.core.breakpoint.BreakpointStoreOnCache;
import com.liulishuo.okdownload.core.cause.EndCause;

public class BreakpointStoreOnSQLite implements BreakpointStore {

    public final BreakpointStoreOnCache store;
    public final BreakpointSQLiteHelper dbHelper;
    /** The cache's own array and list, which it keeps private. */
    private final SparseArray<BreakpointInfo> storedInfos;
    private final List<Integer> fileDirtyList;

    /**
     * All loading queries run synchronously on the calling thread, and getWritableDatabase may
     * first create or upgrade the database, so construction can be slow.
     */
    public BreakpointStoreOnSQLite(Context context) {
        final Context appContext = context.getApplicationContext();

        dbHelper = new BreakpointSQLiteHelper(appContext);
        final SQLiteDatabase database = dbHelper.getWritableDatabase();

        final List<BreakpointInfoRow> infoRows = new ArrayList<>();
        final List<BlockInfoRow> blockRows = new ArrayList<>();

        Cursor cursor = null;
        Cursor blockCursor = null;
        // Both cursors are closed in finally, so a row that fails to parse does not leak them.
        // Every row is copied into a row object before any BreakpointInfo is built.
        try {
            cursor = database.rawQuery("SELECT * FROM breakpoint", null);
            while (cursor.moveToNext()) {
                infoRows.add(new BreakpointInfoRow(cursor));
            }

            blockCursor = database.rawQuery("SELECT * FROM block", null);
            while (blockCursor.moveToNext()) {
                blockRows.add(new BlockInfoRow(blockCursor));
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if (blockCursor != null) {
                blockCursor.close();
            }
        }

        final SparseArray<BreakpointInfo> infoMap = new SparseArray<>();
        for (BreakpointInfoRow row : infoRows) {
            // The row sets the id, url, parent path, filename, etag and chunked flag.
            BreakpointInfo info = row.toInfo();

            // Matched block rows are removed so later breakpoints scan fewer rows, and block rows
            // whose id matches no breakpoint are never attached. For example, with breakpoints 1
            // and 2 and blocks for ids 1, 1, 2 and 3, breakpoint 1 takes two blocks in table
            // order. Breakpoint 2 then scans the remaining two and takes one, and the block for 3
            // is dropped.
            Iterator<BlockInfoRow> iterator = blockRows.iterator();
            while (iterator.hasNext()) {
                BlockInfoRow blockRow = iterator.next();
                if (blockRow.getBreakpointId() == info.getId()) {
                    info.addBlock(blockRow.toInfo());
                    iterator.remove();
                }
            }

            // A later breakpoint row with the same id would replace the earlier one in the array.
            infoMap.put(info.getId(), info);
        }

        // Each taskFileDirty row contributes its id, so an id stored twice in the table appears
        // twice in the list.
        final ArrayList<Integer> dirtyList = new ArrayList<>();
        Cursor dirtyCursor = null;
        try {
            dirtyCursor = dbHelper.getWritableDatabase().rawQuery("SELECT * FROM taskFileDirty", null);
            while (dirtyCursor.moveToNext()) {
                dirtyList.add(dirtyCursor.getInt(dirtyCursor.getColumnIndex("id")));
            }
        } finally {
            if (dirtyCursor != null) {
                dirtyCursor.close();
            }
        }

        // If the table held two rows for one url, the row read later wins.
        final HashMap<String, String> filenameHolder = new HashMap<>();
        Cursor filenameCursor = null;
        try {
            filenameCursor = dbHelper.getWritableDatabase().rawQuery("SELECT * FROM okdownloadResponseFilename", null);
            while (filenameCursor.moveToNext()) {
                filenameHolder.put(filenameCursor.getString(filenameCursor.getColumnIndex("url")),
                        filenameCursor.getString(filenameCursor.getColumnIndex("filename")));
            }
        } finally {
            if (filenameCursor != null) {
                filenameCursor.close();
            }
        }

        // storedInfos and fileDirtyList keep the same objects that are passed to the cache.
        store = new BreakpointStoreOnCache(infoMap, dirtyList, filenameHolder);
        storedInfos = infoMap;
        fileDirtyList = dirtyList;
    }

    /**
     * No-op, because all loading happens in the constructor.
     */
    @Override
    public void ensureReady() {
    }

    @Override
    public int findTaskId(DownloadTask request) {
        return store.findOrCreateId(request);
    }

    @Override
    public BreakpointInfo get(int id) {
        return store.get(id);
    }

    /**
     * Drops the entry from the cache, then deletes its database record through the helper.
     */
    @Override
    public void remove(int id) {
        store.remove(id);
        dbHelper.removeInfo(id);
    }

    /**
     * The info the cache creates is the same object that is written to the database and returned.
     */
    @Override
    public BreakpointInfo createAndInsert(DownloadTask request) throws IOException {
        final BreakpointInfo unexpectedInfo = store.createAndInsert(request);
        dbHelper.insert(unexpectedInfo);
        return unexpectedInfo;
    }

    /**
     * Returns the array built by the constructor, not a copy.
     */
    @Override
    public SparseArray<BreakpointInfo> getAllInfos() {
        return storedInfos;
    }

    /**
     * Returns false because records are also written to the database.
     */
    @Override
    public boolean isOnlyMemoryCache() {
        return false;
    }

    @Override
    public boolean update(BreakpointInfo info) throws IOException {
        // The returned flag comes only from the cache; whether the database rows were rewritten
        // does not change it.
        boolean isChanged = store.update(info);

        final SQLiteDatabase database = dbHelper.getWritableDatabase();
        Cursor cursor = null;
        // The existence check, delete and reinsert run in one transaction, and a row is rewritten
        // only if one already exists. setTransactionSuccessful is called only after both steps, so
        // an exception in either makes endTransaction roll back and the old row stays. A missing
        // row means nothing is written here; in this class, new rows come only from
        // createAndInsert.
        database.beginTransaction();
        try {
            cursor = dbHelper.getWritableDatabase().rawQuery("SELECT id FROM breakpoint WHERE id = ? LIMIT 1", new String[]{Integer.toString(info.getId())});
            if (cursor.moveToNext()) {
                dbHelper.removeInfo(info.getId());
                dbHelper.insert(info);
                database.setTransactionSuccessful();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            database.endTransaction();
        }

        final String filename = info.getFilename();
        Util.d("BreakpointStoreOnSQLite", "update "+  info);
        // Filename rows are stored only for tasks whose filename was not given by the task (it
        // comes from the response) and is known by now.
        if (!info.getFilenameHolder().isFilenameProvidedByConstruct() && filename != null) {
            final String url = info.getUrl();
            final SQLiteDatabase filenameDatabase = dbHelper.getWritableDatabase();
            final ContentValues values = new ContentValues(2);
            values.put("url", url);
            values.put("filename", filename);
            // Locks on the interned url, so within this method two updates for equal url strings
            // serialize even when they hold different String objects. That keeps both from finding
            // no row and both inserting. The stored filename is rewritten only when it differs:
            // stored "x.bin" with new "x.bin" writes nothing, while new "y.bin" calls replace.
            synchronized (url.intern()) {
                Cursor filenameCursor = null;
                try {
                    filenameCursor = filenameDatabase.rawQuery("SELECT filename FROM okdownloadResponseFilename WHERE url = ?",
                            new String[]{url});
                    if (filenameCursor.moveToFirst()) {
                        if (!filename.equals(filenameCursor.getString(filenameCursor.getColumnIndex("filename")))) {
                            filenameDatabase.replace("okdownloadResponseFilename", null, values);
                        }
                    } else {
                        filenameDatabase.insert("okdownloadResponseFilename", null, values);
                    }
                } finally {
                    if (filenameCursor != null) {
                        filenameCursor.close();
                    }
                }
            }
        }

        // The flag comes from the cache call at the top, regardless of the database writes.
        return isChanged;
    }

    @Override
    public void onTaskEnd(int id, EndCause status,
                          Exception realCause) {
        store.onTaskEnd(id, status, realCause);
        // Only a completed task loses its database record. For any other end cause the record
        // stays and is reloaded on the next construction.
        if (status == EndCause.COMPLETED) {
            dbHelper.removeInfo(id);
        }
    }

    @Override
    public boolean markFileDirty(int id) {
        // When the cache returns false, nothing is written and false is returned.
        if (store.markFileDirty(id)) {
            final SQLiteDatabase database = dbHelper.getWritableDatabase();
            final ContentValues cv = new ContentValues(1);
            cv.put("id", id);

            database.insert("taskFileDirty", null, cv);
            return true;
        }

        return false;
    }

    @Override
    public boolean isFileDirty(int id) {
        return store.isFileDirty(id);
    }

    @Override
    public void updateBlockOffset(BreakpointInfo info, int blockIndex, long offset) throws IOException {
        // The cache updates the in-memory block first. The value saved is read back from the block
        // rather than taken from offset, so the row matches what the cache holds.
        store.onSyncToFilesystemSuccess(info, blockIndex, offset);

        final BlockInfo blockInfo = info.getBlock(blockIndex);
        final long currentOffset = blockInfo.getCurrentOffset();

        final ContentValues values = new ContentValues();
        values.put("current_offset", currentOffset);
        // Only the current_offset column of the row matching this breakpoint id and block index
        // changes; if no such row exists, nothing is updated and no error is raised.
        dbHelper.getWritableDatabase().update("block", values, "breakpoint_id = ? AND block_index = ?",
                new String[]{Integer.toString(info.getId()), Integer.toString(blockIndex)});
    }

    @Override
    public boolean removeDirtyFile(int id) {
        boolean removed;
        // Locks the list itself while removing. Integer.valueOf selects List.remove(Object), which
        // removes the id by value; a plain int would call remove(int) and drop the element at that
        // position.
        synchronized (fileDirtyList) {
            removed = fileDirtyList.remove(Integer.valueOf(id));
        }
        // The row is deleted only if the id was in the list, so a repeated call returns false
        // without touching the database.
        if (removed) {
            final SQLiteDatabase database = dbHelper.getWritableDatabase();
            database.delete("taskFileDirty",
                    "id = ?", new String[]{String.valueOf(id)});
            return true;
        }

        return false;
    }

    /**
     * No-op, because every write in this class goes to the database immediately.
     */
    @Override
    public void flush() {
    }

    /**
     * Answers from the cache, which received the okdownloadResponseFilename rows at construction.
     */
    @Override
    public String findFilename(String url) {
        return store.getResponseFilename(url);
    }

    @Override
    public BreakpointInfo resolveInfo(DownloadTask unifiedTask,
                                    BreakpointInfo fetchedInfo) {
        return store.findAnotherInfoFromCompare(unifiedTask, fetchedInfo);
    }

}
