package ru.garrorel.cc3.presentation.profile.contacts.details

import androidx.lifecycle.SavedStateHandle
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails
import ru.garrorel.cc3.domain.base.entities.profile.ContactLabel
import ru.garrorel.cc3.domain.base.entities.profile.ContactNote
import ru.garrorel.cc3.domain.base.extensions.toFormatter
import ru.garrorel.cc3.domain.profile.contacts.EditContactDetailsUseCase
import ru.garrorel.cc3.domain.profile.contacts.GetContactDetailsUseCase
import ru.garrorel.cc3.domain.profile.contacts.GetContactLabelsUseCase
import ru.garrorel.cc3.domain.profile.contacts.GetContactNotesUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

/**
 * Loads one contact's details, labels and notes, and maps user actions to state changes or one-off
 * effects.
 */
@KoinViewModel
class ContactDetailsViewModel(
    handle: SavedStateHandle,
    getContactDetailsUseCase: GetContactDetailsUseCase,
    editContactDetailsUseCase: EditContactDetailsUseCase,
    getContactLabelsUseCase: GetContactLabelsUseCase,
    getContactNotesUseCase: GetContactNotesUseCase
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Throws if the screen was opened without a contact id, so every use case below can rely on a
     * fixed id.
     */
    private val _contactId: Long = requireNotNull(handle.get<Long>(ARGUMENT_CONTACT_ID))
    /**
     * Cached copy for the message, mail and call intents. It is null until the first load or
     * change arrives, and those intents then emit nothing.
     */
    private var _contact: ContactDetails? = null

    init {
        setup {
            initialState = State()

            // Runs once on start and again on every retry
            firstBindReplicableIntent<Intent.RetryLoadDetailsIntent> {
                // A retry's inner flow starts only after the previous one completes, so loads
                // never run side by side.
                flatMapConcat {
                    // Emits nothing until all three sources have produced a value, then re-emits
                    // with the latest of each whenever any one changes.
                    combine(
                        getContactDetailsUseCase(_contactId),
                        getContactLabelsUseCase(_contactId),
                        getContactNotesUseCase(_contactId, MAX_COUNT_NOTES)
                    ) { contact, labels, notes ->
                        Triple(contact, labels, notes)
                    }
                }
                    .onEach { (contact, _, _) ->
                        _contact = contact
                    }
                    .map { (contact, labels, notes) ->
                        state {
                            copy(
                                contact = contact,
                                labels = labels.map { it.toObject() },
                                recentNotes = notes.map { it.toObject() }
                            )
                        }
                    }
                    .handleUnauthorizedError { effect { Effect.UnauthorizedEffect } }
                    .indicateLoading { isLoading -> state { copy(isLoading = isLoading) } }
            }

            intent<Intent.EditContactIntent> {
                flatMapConcat { intent ->
                    editContactDetailsUseCase(_contactId, intent.details)
                        .map { contact ->
                            _contact = contact
                            // Only the contact is replaced. Labels and notes keep their last
                            // loaded values.
                            state { copy(contact = contact) }
                        }
                }
            }

            intent<Intent.LabelsSettingsClickIntent> {
                map {
                    effect { Effect.NavigateToLabelsSettingsEffect(ownerId = _contactId, labelId = it.labelId) }
                }
            }

            intent<Intent.BackPressIntent> {
                transform {
                    emitAll(handleNavigationBack())
                }
            }

            intent<Intent.SendMessageIntent> {
                transform {
                    // Uses only the first phone. If there is no contact yet or no phone, no effect
                    // is emitted.
                    _contact?.let { contact ->
                        contact.main.phones.firstOrNull()
                            ?.phone?.phone
                            ?.let { phone ->
                                emit(effect { Effect.SendSmsEffect(phone = phone) })
                            }
                    }
                }
            }

            // Keeps the cache in step with edits made elsewhere. Screen state is not touched and
            // nothing is emitted.
            intent<Intent.ContactChangedIntent> {
                onEach {
                    _contact = it.contact
                }.ignoreElements()
            }

            intent<Intent.SendMailIntent> {
                transform {
                    // Uses only the first email, and is silent when nothing is cached or the list
                    // is empty.
                    _contact?.let { contact ->
                        contact.main.emails.firstOrNull()
                            ?.email?.email
                            ?.let { email ->
                                emit(effect { Effect.SendEmailEffect(email = email) })
                            }
                    }
                }
            }

            intent<Intent.CallIntent> {
                transform {
                    // Same rule as the message intent: first phone only, otherwise no effect.
                    _contact?.let { contact ->
                        contact.main.phones.firstOrNull()
                            ?.phone?.phone
                            ?.let { phone ->
                                emit(effect { Effect.CallEffect(phone = phone) })
                            }
                    }
                }
            }

            intent<Intent.ContactNotesClickIntent> {
                map {
                    effect { Effect.NavigateToContactNotesEffect(contactId = _contactId) }
                }
            }

            intent<Intent.GroupClickIntent> {
                map {
                    effect { Effect.NavigateToGroupEffect(groupId = it.groupId) }
                }
            }

            intent<Intent.NewNoteClickIntent> {
                map {
                    effect { Effect.NavigateToNewNoteEffect(contactId = _contactId, interaction = it.interaction) }
                }
            }

            intent<Intent.NoteClickIntent> {
                map {
                    effect { Effect.NavigateToNoteEffect(noteId = it.noteId) }
                }
            }
        }
    }

    // Hands the result back to the caller before leaving the screen
    private fun handleNavigationBack(): Flow<Pair<(State) -> State, List<(State) -> Effect>>> = flow {
        // The result is sent before leaving the screen, so the caller receives it first.
        emit(effect { Effect.SendResultEffect })
        emit(effect { Effect.NavigateBackEffect })
    }

    private fun ContactLabel.toObject() = State.LabelViewObject(
        id,
        label
    )

    /**
     * Dates are shown as day.month.year with two-digit day and month.
     */
    private fun ContactNote.toObject() = State.NoteViewObject(
        id,
        interaction,
        createdAt.format(dateFormatter)
    )

    companion object {
        const val ARGUMENT_CONTACT_ID = "contact_id"
        // Caps how many notes are requested for the screen.
        private const val MAX_COUNT_NOTES = 2
        private val dateFormatter: DateTimeFormatter = "dd.MM.yyyy".toFormatter()
    }
}
