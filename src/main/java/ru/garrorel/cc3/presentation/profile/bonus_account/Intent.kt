/*
 * Actions the bonus account screen can receive; an operation click identifies its item by month
 * and index.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

sealed class Intent {
    data class ClickOperationItemIntent(val month: String, val index: Int) : Intent()
    data object DismissDialogOperationIntent : Intent()
    data object FirstBindIntent : Intent()
    data object ClickBackAppBarIntent : Intent()
}
