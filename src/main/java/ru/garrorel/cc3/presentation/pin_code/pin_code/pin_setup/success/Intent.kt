/*
 * Closed set of three singleton intents; an exhaustive when over Intent must handle each of them.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.success

internal sealed class Intent {

    internal data object ClickActionCloseIntent : Intent()

    internal data object ClickBackIntent : Intent()

    internal data object ClickButtonConfirmIntent : Intent()

}
