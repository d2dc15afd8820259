package com.torlarix.android.cake2;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
