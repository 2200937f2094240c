/*
 * Closed set of three intent types, all data objects with no fields, so each is a single shared
 * instance.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.success

sealed class Intent {

    data object ClickActionCloseIntent : Intent()

    data object ClickBackIntent : Intent()

    data object ClickButtonConfirmIntent : Intent()
}
