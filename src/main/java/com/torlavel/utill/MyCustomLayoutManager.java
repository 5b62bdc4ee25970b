package com.torlavel.utill;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list layout of the calls screen. It stays a LinearLayoutManager, since the load-more
 * adapters read its last visible position.
 */
public class MyCustomLayoutManager extends LinearLayoutManager {

    public MyCustomLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
