/*
 * User actions on the to-consumer screen: back, confirm, personal info, and agreement checkbox
 * changes.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

sealed class Intent {
    data object ClickBackAppBarIntent : Intent()

    data object ClickButtonConfirmIntent : Intent()

    data object ClickButtonPersonalInfoIntent : Intent()

    /**
     * isChecked carries the checkbox's new value.
     */
    data class ChangeCheckedAgreementIntent(val isChecked: Boolean) : Intent()
}
