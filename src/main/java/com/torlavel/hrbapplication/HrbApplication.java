package com.torlavel.hrbapplication;

import android.app.Application;

import com.torlavel.database.DatabaseManager;

/**
 * Opens the app's database once, before any screen asks DatabaseManager for it.
 */
public class HrbApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DatabaseManager.init(this);
    }
}
