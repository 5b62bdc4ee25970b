/*
 * Callback contract fired when more items should be loaded.
 */
package com.torlavel.ifc;

public interface OnLoadMoreListener {
    void onLoadMore();
}
