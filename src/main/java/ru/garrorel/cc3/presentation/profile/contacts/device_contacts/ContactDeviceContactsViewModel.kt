/*
 * Loads the device's contacts once the contacts permission is granted, groups them under the
 * uppercased first letter of the name, and lets the user filter them by text and toggle selection.
 * On start and on each FirstBindIntent it asks for READ_CONTACTS. A granted result starts the
 * load, and a refusal navigates back. Two fields are shared by all handlers: _contacts holds the
 * full grouped list with selection flags, and _selectedContactIds holds the chosen ids. Search
 * derives its result from _contacts without writing back, while clicks update both fields.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import android.Manifest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.profile.DeviceContact
import ru.garrorel.cc3.domain.profile.contacts.GetDeviceContactsUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder
import ru.garrorel.cc3.presentation.base.extensions.getData
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText

@KoinViewModel
class ContactDeviceContactsViewModel(
    getDeviceContactsUseCase: GetDeviceContactsUseCase
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Full, unfiltered grouping. Search never overwrites it, so an empty query brings back every
     * group. isSelected flags are rebuilt from _selectedContactIds whenever this is reassigned.
     */
    internal var _contacts: Map<UiText, List<State.DeviceContactViewObject>> =
        emptyMap()
    /**
     * Kept apart from _contacts so selections survive a reload: the load path marks each loaded
     * contact whose id is still in this set.
     */
    internal val _selectedContactIds: MutableSet<Long> = mutableSetOf()


    init {
        setup {
            initialState = State()

            // Asks for the contacts permission once on start, before any intent arrives, and again
            // on every FirstBindIntent.
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                map { effect(RequestContactsPermission) }
            }
            intent<Intent.ReceivePermissionResultIntent> {
                flatMapConcat { intent ->
                    when {
                        // A contact named "anna" goes under "A", and one with an empty name goes
                        // under "#".
                        intent.isGranted -> getDeviceContactsUseCase()
                            .map { contacts ->
                                // Contacts are grouped by the first letter of the name
                                _contacts = contacts
                                    .map { contact ->
                                        contact.toObject()
                                            .copy(isSelected = contact.id in _selectedContactIds)
                                    }
                                    .groupBy { contact ->
                                        UiText(
                                            contact.name.firstOrNull()?.uppercase()
                                                ?: PLACEHOLDER.toString()
                                        )
                                    }
                                // Publishes the whole list, so a search query typed before the
                                // load is not applied to this result.
                                state { copy(contacts = _contacts) }
                            }
                            .indicateLoading(IndicateLoadingHandler())
                        else -> flowOf(effect(NavigateBack))
                    }
                }
            }
            // Matches against "name surname" joined by one space, so "a iv" matches Anna Ivanova.
            // An empty query matches everyone. Groups left empty are dropped so no bare headers
            // remain.
            intent<Intent.ChangeTextSearchIntent> {
                map { intent ->
                    state {
                        copy(
                            contacts = _contacts.mapValues { group ->
                                group.value.filter { contact ->
                                    "${contact.name} ${contact.surname}"
                                        .contains(intent.query, ignoreCase = true)
                                }
                            }.filterValues { group -> group.isNotEmpty() }
                        )
                    }
                }
            }
            intent<Intent.ClickItemContactIntent> {
                map { intent ->
                    if (!_selectedContactIds.remove(intent.id)) {
                        _selectedContactIds.add(intent.id)
                    }
                    // Rebuilds every group's flags from the set rather than flipping one item,
                    // keeping _contacts consistent with the selection.
                    _contacts = _contacts.mapValues { group ->
                        group.value.map { contact ->
                            contact.copy(isSelected = contact.id in _selectedContactIds)
                        }
                    }

                    state(AllSelectedStateUpdate(this@ContactDeviceContactsViewModel, _contacts))
                }
            }
            intent<Intent.ChangeCheckedSelectAllIntent> {
                ThirdEffectFlow(this, this@ContactDeviceContactsViewModel)
            }
            intent<Intent.ClickButtonAddContactsIntent> {
                transform { ClickAddContactsCollector<Intent>(this, this@ContactDeviceContactsViewModel).emit(it) }
            }
            intent<Intent.ClickBackAppBarIntent> {
                ClickBackFlow(this, this@ContactDeviceContactsViewModel)
            }
        }
    }

    /**
     * Effect factory asking the screen to request READ_CONTACTS.
     */
    internal object RequestContactsPermission : (State) -> Effect {
        override fun invoke(s: State) = Effect.RequestPermissionEffect(
            permission = Manifest.permission.READ_CONTACTS
        )
    }

    /**
     * Effect used when the permission result is a refusal.
     */
    private object NavigateBack : (State) -> Effect {
        override fun invoke(s: State) = Effect.NavigateBackEffect
    }

    /**
     * Covers the screen with Loading while the contacts load and removes the cover when loading
     * toggles off. On failure it shows an Error cover that carries a ReceivePermissionResultIntent
     * with isGranted true; dispatching that intent re-enters the load path without asking for
     * permission again.
     */
    internal inner class IndicateLoadingHandler : (
            LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>
    ) -> Unit {
        override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
            indicateLoading.toggle { toggle ->
                state { copy(coverState = if (toggle) State.CoverState.Loading else null) }
            }
            indicateLoading.error { error ->
                state {
                    copy(
                        coverState = State.CoverState.Error(
                            error.getData(),
                            Intent.ReceivePermissionResultIntent(isGranted = true)
                        )
                    )
                }
            }
        }
    }

    /**
     * Always starts unselected. The load path overrides isSelected from the selection set.
     */
    internal fun DeviceContact.toObject(): State.DeviceContactViewObject {
        return State.DeviceContactViewObject(
            id = this@toObject.id,
            avatar = this@toObject.avatar,
            name = this@toObject.name,
            surname = this@toObject.surname,
            phone = this@toObject.phone,
            email = this@toObject.email,
            isSelected = false
        )
    }

    /**
     * Groups contacts by the first letter of the name, as the loaded list is grouped.
     */
    internal fun groupContacts(
        contacts: List<State.DeviceContactViewObject>
    ): Map<UiText, List<State.DeviceContactViewObject>> =
        contacts.groupBy { contact ->
            UiText(contact.name.firstOrNull()?.uppercase() ?: PLACEHOLDER.toString())
        }

    /**
     * True only when the list is non-empty and every id is selected. For ids {1,2}, the selection
     * {1,2,5} gives true and {1} gives false. An empty list gives false, so an empty screen never
     * counts as all selected. Duplicate ids collapse in the set.
     */
    internal fun List<State.DeviceContactViewObject>.checkSelectedContacts(
        selectedContactIds: Set<Long>
    ): Boolean {
        val contactsId = this@checkSelectedContacts.map(
            State.DeviceContactViewObject::id
        ).toSet()

        return when {
            contactsId.isNotEmpty() -> contactsId.all(selectedContactIds::contains)
            else -> false
        }
    }

    companion object {
        /**
         * Group key for contacts whose name is empty.
         */
        private const val PLACEHOLDER = '#'
    }
}
