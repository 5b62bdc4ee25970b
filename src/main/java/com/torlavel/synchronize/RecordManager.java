/*
 * Lazily created single instance that holds one SyncRecordListener. UploadDbRecordServer reads it
 * to hand fetched data to whatever is registered.
 */
package com.torlavel.synchronize;

import com.torlavel.ifc.SyncRecordListener;

public class RecordManager {

    private static RecordManager recordManager = null;
    private SyncRecordListener syncRecordListener = null;

    /**
     * Creates the instance on the first call; each later call returns that same object.
     */
    public static RecordManager getInstance() {

        if (recordManager == null) {

            recordManager = new RecordManager();
        }

        return recordManager;
    }

    public SyncRecordListener getSyncRecordListener() {
        return syncRecordListener;
    }

    /**
     * Replaces any earlier listener. While it is null, the upload service drops fetched data and
     * does not stop itself.
     */
    public void setSyncRecordListener(SyncRecordListener syncRecordListener) {
        this.syncRecordListener = syncRecordListener;
    }


}
