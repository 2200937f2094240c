/*
 * Closed set of inputs the view model accepts. Bare events are objects, and events that carry a
 * query, a contact id or a flag are data classes.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

public sealed class Intent {
    public data object ClickBackAppBarIntent : Intent()

    public data object FirstBindIntent : Intent()

    public data class ChangeTextSearchIntent(
        val query: String,
    ) : Intent()

    public data object ClickButtonAddContactsIntent : Intent()

    /**
     * The Long id selects which contact item was clicked.
     */
    public data class ClickItemContactIntent(
        val id: Long,
    ) : Intent()

    /**
     * isChecked carries the new state of the select-all control, on or off.
     */
    public data class ChangeCheckedSelectAllIntent(
        val isChecked: Boolean,
    ) : Intent()

    /**
     * isGranted reports whether the requested permission was granted.
     */
    public data class ReceivePermissionResultIntent(
        val isGranted: Boolean,
    ) : Intent()
}
