package ru.garrorel.cc3.data.location;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {

    /**
     * This class is not supposed to be instantiated, even within the package.
     */
    private R() {}
}
