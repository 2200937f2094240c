/*
 * Defines a closed set of intent values: cases without data are singleton data objects, and cases
 * with data are data classes compared by value, so a when over Intent can be exhaustive without an
 * else branch.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

sealed class Intent {
    data object FirstBindIntent : Intent()
    data object ClickBackAppBarIntent : Intent()
    data object ClickButtonConfirmIntent : Intent()
    data object ClickButtonHelpIntent : Intent()
    data object ClickActionCloseHelpIntent : Intent()
    data object ClickButtonConfirmSuccessIntent : Intent()
    data object ClickButtonBackErrorIntent : Intent()
    /**
     * Carries a raw Int index with no range check here.
     */
    data class ClickButtonMonthIntent(val index: Int) : Intent()
    data object ClickButtonAddRecipientIntent : Intent()
    data class ClickButtonDeleteRecipientIntent(val index: Int) : Intent()
    data class ClickButtonRemoveIntent(val index: Int) : Intent()
    data object DismissDialogRemoveIntent : Intent()
    /**
     * Allows a null result, so any handler must cover that case too.
     */
    data class ReceiveResultIntent(val result: TransferAccountViewModel.InputResult?) : Intent()
}
