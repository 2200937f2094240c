/*
 * Drives the contact notes screen: it reads the contact id from saved state, loads that contact's
 * notes through the use case and shows them in reverse order. The full loaded list is cached in
 * contactNotes, and search filters that cache rather than the displayed state. Both back intents
 * emit a send-result effect and then a navigate-back effect, while received results go to a
 * separate handler.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.profile.ContactNote
import ru.garrorel.cc3.domain.base.extensions.toFormatter
import ru.garrorel.cc3.domain.profile.contacts.GetContactNotesUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.getData
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

@KoinViewModel
class ContactNotesViewModel(
    savedStateHandle: SavedStateHandle,
    getContactNotesUseCase: GetContactNotesUseCase
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Unfiltered notes in use-case order, replaced on every load, so a search only sees notes from
     * the latest load.
     */
    internal var contactNotes: List<State.NoteViewObject> = emptyList()

    init {
        // requireNotNull throws IllegalArgumentException if the screen was opened without
        // ARGUMENT_CONTACT_ID.
        val contactId: Long = requireNotNull(savedStateHandle.get<Long>(ARGUMENT_CONTACT_ID))

        setup {
            initialState = State()

            // Loads the notes on first bind and again on every FirstBindIntent (retry)
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // flatMapConcat runs repeated load intents one after another, so a retry's results
                // never interleave with an earlier load.
                flatMapConcat { getContactNotesUseCase(contactId) }
                    .map { notes ->
                        contactNotes = notes.map { it.toObject() }
                        // Display order is the reverse of use-case order: notes a, b, c appear as
                        // c, b, a.
                        state { copy(contactNotes.reversed()) }
                    }
                    .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                    .indicateLoading {
                        this.toggle {
                            state {
                                // A false toggle sets the cover to null, which removes the loading
                                // cover.
                                copy(coverState = if (it) State.CoverState.Loading else null)
                            }
                        }
                        this.error {
                            state {
                                // The error cover carries FirstBindIntent, so a retry replays the
                                // full load.
                                copy(
                                    coverState = State.CoverState.Error(
                                        it.getData(),
                                        Intent.FirstBindIntent
                                    )
                                )
                            }
                        }
                    }
            }

            intent<Intent.ClickBackAppBarIntent> {
                transform { emitAll(handleNavigationBack()) }
            }

            intent<Intent.ClickBackIntent> {
                transform { emitAll(handleNavigationBack()) }
            }

            // A result with update set reloads the notes through FirstBindIntent.
            intent<Intent.ReceiveResultIntent> {
                // A new handler is built for each result; ignoreElements means this chain never
                // emits a state itself.
                onEach { ContactNotesReceiveResultHandler(this@ContactNotesViewModel)(it) }
                    .ignoreElements()
            }

            intent<Intent.ClickButtonAddNoteIntent> {
                map { effect { Effect.NavigateToContactAddNoteEffect(contactId) } }
            }

            intent<Intent.ChangeTextSearchIntent> {
                map { intent ->
                    val filteredNotes = contactNotes.filter { item -> item.interaction?.contains(intent.query) == true }
                    // Reversed so that filtered results keep the same order as the full list.
                    state { copy(filteredNotes.reversed()) }
                }
            }
        }
    }


    /**
     * The result effect is emitted before navigation, so the result is sent before the screen
     * leaves.
     */
    internal fun handleNavigationBack(): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
        flow {
            emit(effect { Effect.SendResultEffect })
            emit(effect { Effect.NavigateBackEffect })
        }


    internal fun ContactNote.toObject(): State.NoteViewObject {
        return State.NoteViewObject(
            id,
            interaction,
            createdAt.format(dateFormatter),
        )
    }

    companion object {
        const val ARGUMENT_CONTACT_ID = "contact_id"

        private val dateFormatter = "dd.MM.yyyy".toFormatter()
    }
}
