package ru.garrorel.cc3.data.network;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "ru.garrorel.cc3.data.network";
  public static final String BUILD_TYPE = "debug";
}
