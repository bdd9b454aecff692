package com.cybenia.timbruldemediu;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
