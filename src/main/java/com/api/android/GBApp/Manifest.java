/*
 * Holds the app's custom permission name for push messages.
 */
package com.api.android.GBApp;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.api.android.GBApp.permission.JPUSH_MESSAGE";
    }
}
