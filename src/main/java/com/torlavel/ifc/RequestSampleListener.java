/*
 * Callback contract fired to start a sample request, carrying no data.
 */
package com.torlavel.ifc;

public interface RequestSampleListener {
    void requestSample();
}
