/*
 * Closed set of user actions on the login screen. Only the two text changes and the
 * remember-credentials checkbox carry a value; the rest are data objects, each a single shared
 * instance. LoginStateTransformCollector and UnknownIntentCollector in this package pick subtypes
 * with is-checks and pass over the rest.
 */
package ru.garrorel.cc3.presentation.authorization.login

sealed class Intent {
    data class ChangeTextLoginIntent(val text: String) : Intent()
    data class ChangeTextPasswordIntent(val text: String) : Intent()
    data class ChangeCheckedRememberCredentialsIntent(val isChecked: Boolean) : Intent()
    data object ClickButtonLoginIntent : Intent()
    data object ClickKeyboardEnterIntent : Intent()
    data object ClickButtonShowPasswordIntent : Intent()
    data object ClickButtonSignupIntent : Intent()
    data object ClickButtonRecoverPasswordIntent : Intent()
    data object ClickButtonSkipSigningUpIntent : Intent()
    data object ClickBackAppBarIntent : Intent()
    data object DismissDialogErrorIntent : Intent()
    data object UnknownIntent : Intent()
}
