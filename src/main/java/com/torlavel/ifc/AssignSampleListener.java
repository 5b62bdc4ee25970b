/*
 * Callback contract for assigning a sample detail to a product id.
 */
package com.torlavel.ifc;

import com.torlavel.home.model.SampleDt;

public interface AssignSampleListener {
    void assignSample(SampleDt sample, int productId);
}
