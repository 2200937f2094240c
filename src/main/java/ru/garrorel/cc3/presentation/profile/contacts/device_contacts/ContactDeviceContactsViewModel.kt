package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import android.Manifest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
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
     * Full grouped list, kept apart from the state so that search can filter a copy while the full
     * list stays intact for later queries.
     */
    private var _contacts: Map<UiText, List<State.DeviceContactViewObject>> =
        emptyMap()
    private val _selectedContactIds: MutableSet<Long> = mutableSetOf()


    init {
        setup {
            setInitialState(State())

            // Asks for the contacts permission once on start, before any intent arrives.
            flowOf(Unit) branch { map { effect(RequestContactsPermission) } }
            firstBindReplicableIntent<Intent.ShowRequestPermissionDialogIntent>() branch {
                map { effect(RequestContactsPermission) }
            }
            intent<Intent.ReceivePermissionResultIntent>() branch {
                flatMapConcat { intent ->
                    when {
                        // flatMapConcat handles permission results in order, so a later result
                        // waits until the current contacts flow completes.
                        intent.isGranted -> getDeviceContactsUseCase()
                            .map { contacts ->
                                // Contacts are grouped by the first letter of the name
                                _contacts = contacts
                                    .map { contact -> contact.toObject() }
                                    .groupBy { contact ->
                                        UiText.StringValue(
                                            contact.firstname?.firstOrNull()?.uppercase()
                                                ?: PLACEHOLDER.toString()
                                        )
                                    }
                                state { copy(contacts = _contacts) }
                            }
                            .indicateLoading(IndicateLoadingHandler())
                        else -> flowOf(effect(NavigateBack))
                    }
                }
            }
            intent<Intent.SearchIntent>() branch {
                map { intent ->
                    state {
                        copy(
                            contacts = _contacts.mapValues { group ->
                                group.value.filter { contact ->
                                    "${contact.firstname} ${contact.lastname}"
                                        .contains(intent.query, ignoreCase = true)
                                }
                            }.filterValues { group -> group.isNotEmpty() }
                        )
                    }
                }
            }
            intent<Intent.ToggleContactIntent>() branch {
                map { intent ->
                    if (!_selectedContactIds.remove(intent.contactId)) {
                        _selectedContactIds.add(intent.contactId)
                    }
                    // Selection is stored in _contacts too, so later search results keep the same
                    // isSelected flags.
                    _contacts = _contacts.mapValues { group ->
                        group.value.map { contact ->
                            contact.copy(isSelected = contact.id in _selectedContactIds)
                        }
                    }

                    state { copy(contacts = _contacts) }
                }
            }
        }
    }

    private object RequestContactsPermission : (State) -> Effect {
        override fun invoke(s: State) = Effect.RequestPermissionEffect(
            permission = Manifest.permission.READ_CONTACTS
        )
    }

    private object NavigateBack : (State) -> Effect {
        override fun invoke(s: State) = Effect.NavigateBackEffect
    }

    private inner class IndicateLoadingHandler : (
            LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>
    ) -> Unit {
        override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
            // Loading covers the screen while contacts load, and the cover is cleared once loading
            // stops.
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

    private fun DeviceContact.toObject(): State.DeviceContactViewObject {
        return State.DeviceContactViewObject(
            id = this@toObject.id,
            avatar = this@toObject.avatar,
            firstname = this@toObject.name,
            lastname = this@toObject.surname,
            phone = this@toObject.phone,
            email = this@toObject.email,
            isSelected = false
        )
    }

    private fun List<State.DeviceContactViewObject>.checkSelectedContacts(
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
         * Group key for contacts whose first name has no first character.
         */
        private const val PLACEHOLDER = '#'
    }
}
