package com.seldeTia.app;

/**
 * The build's constants, in the shape the Android Gradle plugin generates (written by hand here:
 * the Maven build generates only R). This is a debug build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
