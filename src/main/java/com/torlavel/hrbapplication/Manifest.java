/*
 * Holds the permission name constant for receiving maps data.
 */
package com.torlavel.hrbapplication;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String MAPS_RECEIVE="com.appsout.hrbapplication.permission.MAPS_RECEIVE";
    }
}
