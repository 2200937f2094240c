/*
 * Closed set of inputs for the group receivers edit view model. The collectors cast incoming
 * values to a single subtype, so each intent must reach the matching collector.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

sealed class Intent {

    data class ChangeTextCoralIdIntent(val text: String) : Intent()

    data object ClickActionBackIntent : Intent()
    data object ClickButtonAddIntent : Intent()
    /**
     * DeleteClickCollector copies this id into the view model's _receiverIdToDelete.
     */
    data class ClickButtonDeleteIntent(
        val id: Long,
    ) : Intent()

    data object ConfirmDialogDeleteIntent : Intent()
    data object DismissDialogDeleteIntent : Intent()
    data object FirstBindIntent : Intent()
}
