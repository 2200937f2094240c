package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

/**
 * The screen shows no changing data, so its state is a single object.
 */
data object State
