/*
 * Lists the user actions fed to the statements history logic: first bind, back click,
 * become-button click, agreement text click and checkbox change.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

sealed class Intent {
    data object FirstBindIntent : Intent()

    data object ClickBackAppBarIntent : Intent()

    data object ClickButtonBecomeIntent : Intent()

    data object ClickTextAgreementIntent : Intent()

    data class ChangeCheckedAgreementIntent(val isChecked: Boolean) : Intent()
}
