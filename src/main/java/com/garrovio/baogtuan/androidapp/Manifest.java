/*
 * Holds one custom permission name as a constant, prefixed with the application id.
 */
package com.garrovio.baogtuan.androidapp;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.garrovio.baogtuan.androidapp.permission.JPUSH_MESSAGE";
    }
}
