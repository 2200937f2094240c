/*
 * Closed set of two singleton intents; as data objects, each compares equal and prints by name.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.setup

internal sealed class Intent {

    internal data object ClickActionCloseIntent : Intent()

    internal data object ClickButtonAddPinCodeIntent : Intent()

}
