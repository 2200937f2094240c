/*
 * User actions of the success screen; its only case is the button click.
 */
package ru.garrorel.cc3.presentation.authorization.registration.success

sealed class Intent {

    data object ClickButtonSuccessIntent: Intent()
}
