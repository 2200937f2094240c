/*
 * Declares the closed set of user actions the screen can send; being sealed, a `when` over
 * `Intent` can cover every case without an else branch.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

sealed class Intent {
    data object FirstBindIntent : Intent()

    data object ClickButtonConfirmIntent : Intent()

    data object ClickBackAppBarIntent : Intent()

    /**
     * Carries the tapped label's id together with a selection flag.
     */
    data class ClickButtonLabelIntent(val id: Long, val isSelected: Boolean) : Intent()

    data class ChangeTextLabelIntent(val text: String) : Intent()

    data object ClickButtonAddLabelIntent : Intent()

    data object ConfirmDialogAddLabelIntent : Intent()

    data object DismissDialogAddLabelIntent : Intent()
}
