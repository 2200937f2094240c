/*
 * Immutable screen state for a contact list: the shown contacts, counts for all, active and
 * inactive contacts, the selected tab, the search query and an optional cover over the content.
 * All fields are vals, so updates go through copy. Contacts carry their labels, and the cover is
 * either loading or an error paired with a retry Intent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.extensions.Messenger

data class State(
    val contacts: List<ContactViewObject> = emptyList(),
    val allContactsCount: Int = 0,
    val activeContactsCount: Int = 0,
    val inactiveContactsCount: Int = 0,
    val selectedTabIndex: Int = 0,
    val query: String = "",
    val coverState: CoverState? = CoverState.Loading
) {
    class ContactViewObject(
        val id: Long,
        val fullName: String,
        val phone: String,
        val messengerContact: String,
        val messengerType: Messenger,
        val note: String,
        val isActive: Boolean,
        val labels: List<LabelViewObject> = emptyList()
    ) {
        data class LabelViewObject(
            val id: Long = 0L,
            val label: String = ""
        )
    }

    /**
     * A new State starts with Loading; the nullable field can also hold no cover.
     */
    sealed interface CoverState {
        data object Loading : CoverState
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent
        ) : CoverState
    }
}
