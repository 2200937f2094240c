/*
 * Loads contacts into the list screen state and rebuilds that state on reload, search and tab
 * intents. Each load converts contacts with toObject, caches them in _contacts, then has
 * processContacts build a reducer from the cache, the current query and the tab. Search and tab
 * intents only re-filter the cache and never call the use case. Load flows go through
 * handleUnauthorizedError with RestartAppEffectAction and indicateLoading with LoadingIndicator,
 * which set loading and error covers.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.profile.Contact
import ru.garrorel.cc3.domain.profile.contacts.GetContactsUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.Messenger
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

@KoinViewModel
class ContactListViewModel(
    getContactsUseCase: GetContactsUseCase
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Written on each load before processContacts runs, and read by the search and tab intents.
     * Until the first load emits, it stays empty, so searching or switching tabs then gives empty
     * lists and zero counts.
     */
    internal var _contacts: List<State.ContactViewObject> = emptyList()

    init {
        setup {
            initialState = State()

            // flowOf(Unit) emits once, so this snapshot starts the use case a single time. Every
            // emission of the use case flow rebuilds the cache and the state with the current
            // query and tab.
            snapshots.add(flowOf(Unit).flatMapLatest {
                getContactsUseCase()
                    .map { contacts ->
                        _contacts = contacts.map { contact -> contact.toObject() }
                        processContacts(contacts = _contacts,
                            query = currentState.query,
                            index = currentState.selectedTabIndex)
                    }
                    .handleUnauthorizedError(RestartAppEffectAction(this@ContactListViewModel))
                    .indicateLoading(LoadingIndicator(this@ContactListViewModel))
            })

            // Reloads in the same way on FirstBindIntent. flatMapLatest cancels a load still in
            // progress when a newer FirstBindIntent arrives.
            intent<Intent.FirstBindIntent> {
                flatMapLatest {
                    getContactsUseCase()
                        .map { contacts ->
                            _contacts = contacts.map { contact -> contact.toObject() }
                            processContacts(contacts = _contacts,
                                query = currentState.query,
                                index = currentState.selectedTabIndex)
                        }
                        .handleUnauthorizedError(RestartAppEffectAction(this@ContactListViewModel))
                        .indicateLoading(LoadingIndicator(this@ContactListViewModel))
                }
            }

            // The trimmed query is what the state stores, so later tab clicks and reloads reuse
            // it; for example "  Ann " filters by "Ann".
            intent<Intent.ChangeTextSearchIntent> {
                map {
                    processContacts(contacts = _contacts,
                        query = it.query.trim(),
                        index = currentState.selectedTabIndex)
                }
            }

            intent<Intent.ClickButtonCreateContactIntent> {
                map { effect(NavigateToEditContactLambda) }
            }

            // Only the tab changes; the cached list and the current query are reused.
            intent<Intent.ClickTabIntent> {
                map {
                    processContacts(contacts = _contacts, query = currentState.query, index = it.index)
                }
            }

            intent<Intent.ClickBackAppBarIntent> {
                ContactListViewModelMap4Flow(this, this@ContactListViewModel)
            }

            intent<Intent.ClickButtonImportContactsIntent> {
                ContactListViewModelMap6Flow(this, this@ContactListViewModel)
            }

            intent<Intent.ClickItemContactIntent> {
                ContactListViewModelMap7Flow(this, this@ContactListViewModel)
            }

            intent<Intent.ClickButtonPhoneIntent> {
                PhoneClickFlow(this, this@ContactListViewModel)
            }

            intent<Intent.ClickButtonMessengerIntent> {
                MessengerClickFlow(this, this@ContactListViewModel)
            }

            // A result flagged as update reloads the contacts through FirstBindIntent.
            intent<Intent.ReceiveResultIntent> {
                // ignoreElements discards each item after the lambda runs, so this intent produces
                // no state of its own.
                onEach { ReceiveResultLambda(this@ContactListViewModel)(it) }.ignoreElements()
            }
        }
    }

    /**
     * Counts come from the query-filtered list before the tab filter, so they do not change
     * between tabs. For example, with 5 matches of which 3 are active, the counts are 5, 3 and 2,
     * and TAB_ACTIVE shows 3 rows.
     */
    internal fun processContacts(
        contacts: List<State.ContactViewObject>,
        query: String,
        index: Int,
    ): Pair<State.() -> State, List<State.() -> Effect>> {
        // A non-empty query is always matched against the whole loaded list
        val filteredContacts = if (query.isEmpty()) {
            contacts
        } else {
            _contacts.filter { contact -> contact.fullName.contains(query, true) }
        }
        // Any index other than the three tab constants gives an empty list, while the counts are
        // still computed.
        val resultContacts = when (index) {
            TAB_ALL -> filteredContacts
            TAB_ACTIVE -> filteredContacts.filter { it.isActive }
            TAB_INACTIVE -> filteredContacts.filter { !it.isActive }
            else -> emptyList()
        }
        val totalContacts = filteredContacts.size
        val activeContacts = filteredContacts.count { it.isActive }
        val inactiveContacts = totalContacts - activeContacts
        return state {
            copy(resultContacts, totalContacts, activeContacts, inactiveContacts, index, query)
        }
    }

    /**
     * Only one messenger is kept, chosen in the order Telegram, WhatsApp, Viber. When none is set,
     * the messenger contact is empty and its type is Telegram.
     */
    internal fun Contact.toObject(): State.ContactViewObject {
        val (messengerContact, messengerType) = when {
            telegram.isNotEmpty() -> Pair(telegram, Messenger.Telegram)
            whatsApp.isNotEmpty() -> Pair(whatsApp, Messenger.Whatsapp)
            viber.isNotEmpty() -> Pair(viber, Messenger.Viber)
            else -> Pair("", Messenger.Telegram)
        }
        // A non-empty surname comes first: surname "Petrova" and name "Anna" give "Petrova Anna".
        val fullName = if (surname.isNotEmpty()) "$surname $name" else name
        return State.ContactViewObject(
            id,
            fullName,
            phone,
            messengerContact,
            messengerType,
            "",
            isActive,
            // Fixed sample labels
            listOf(
                State.ContactViewObject.LabelViewObject(id = 0, label = "Sample Group"),
                State.ContactViewObject.LabelViewObject(id = 1, label = "Colo Vada Buba"),
                State.ContactViewObject.LabelViewObject(id = 2, label = "Test Group"),
                State.ContactViewObject.LabelViewObject(id = 0, label = "Pupa"),
                State.ContactViewObject.LabelViewObject(id = 1, label = "Lupa"),
                State.ContactViewObject.LabelViewObject(id = 2, label = "Test Group"),
            )
        )
    }

    /**
     * These values are compared against ClickTabIntent.index and the selected tab index in the
     * state.
     */
    companion object {
        const val TAB_ALL = 0
        const val TAB_ACTIVE = 1
        const val TAB_INACTIVE = 2
    }
}
