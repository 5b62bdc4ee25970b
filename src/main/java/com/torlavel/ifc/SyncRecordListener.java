/*
 * Callback contract that hands one HrbData set to an updateDb step.
 */
package com.torlavel.ifc;

import com.torlavel.home.model.HrbData;

public interface SyncRecordListener {
    void updateDb(HrbData hrbData);
}
