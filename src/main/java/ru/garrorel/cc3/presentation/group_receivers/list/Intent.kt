/*
 * The receivers list screen accepts these events. Objects carry no data; data classes carry a
 * toggle state, a receiver id, search text or a result flag.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

sealed class Intent {

    data object FirstBindIntent : Intent()

    data class ChangeCheckedEnableIntent(
        val isChecked: Boolean,
    ) : Intent()

    /**
     * Only the receiver's id is sent, not its checked state.
     */
    data class ChangeCheckedReceiverIntent(
        val id: Long,
    ) : Intent()

    data class ChangeTextSearchIntent(
        val query: String,
    ) : Intent()

    data object ClickButtonConfirmIntent : Intent()

    data object ClickButtonEditIntent : Intent()

    data object ClickActionBackIntent : Intent()

    data class ReceiveResultIntent(
        val update: Boolean,
    ) : Intent()

}
