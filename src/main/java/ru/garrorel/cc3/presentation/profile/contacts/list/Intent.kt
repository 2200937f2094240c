/*
 * Sealed set of events for the contacts list, each a singleton object or a data class carrying its
 * payload: a search query, a result flag, a Long id or a tab index.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

sealed class Intent {
    data object FirstBindIntent : Intent()
    data object ClickButtonCreateContactIntent : Intent()
    data object ClickButtonImportContactsIntent : Intent()
    data class ChangeTextSearchIntent(val query: String) : Intent()
    data object ClickBackAppBarIntent : Intent()
    data class ReceiveResultIntent(val update: Boolean) : Intent()
    /**
     * The item, phone and messenger clicks all carry the same Long id.
     */
    data class ClickItemContactIntent(val id: Long) : Intent()
    data class ClickButtonPhoneIntent(val id: Long) : Intent()
    data class ClickButtonMessengerIntent(val id: Long) : Intent()
    data class ClickTabIntent(val index: Int) : Intent()
}
