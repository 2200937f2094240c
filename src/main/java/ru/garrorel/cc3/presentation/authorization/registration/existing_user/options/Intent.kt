/*
 * Sealed set of user actions from this screen, so a `when` over them can be exhaustive without an
 * else branch.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

sealed class Intent {

    data object ClickButtonQRIntent : Intent()

    data object DismissDialogQRIntent : Intent()

    data object ClickButtonLinkIntent : Intent()

    data object ClickButtonRegistrationFormIntent : Intent()

    data object ClickBackAppBarIntent : Intent()

}
