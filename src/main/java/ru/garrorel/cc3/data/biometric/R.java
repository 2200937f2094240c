package ru.garrorel.cc3.data.biometric;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {

    /**
     * This class is not supposed to be instantiated, even within the package.
     */
    private R() {}
}
