package ru.garrorel.cc3.presentation.pin_code.code_password.error

/**
 * The screen shows no changing data, so its state is a single object.
 */
data object State
