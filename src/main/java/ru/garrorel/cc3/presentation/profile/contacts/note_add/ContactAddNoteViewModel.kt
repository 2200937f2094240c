/*
 * Drives the screen for adding a note to a contact. Each kind of incoming intent is filtered into
 * its own flow of state updates or one-shot effects, and each of these flows is added to snapshots
 * inside setup. Typing stores the note text in state, the back button yields a navigate-back
 * effect, and confirm either shows a field error or saves the stored text through
 * AddContactNoteUseCase. Confirm reads the text that earlier change-text intents put into
 * currentState.
 */
package ru.garrorel.cc3.presentation.profile.contacts.note_add

import androidx.lifecycle.SavedStateHandle
import java.time.LocalDateTime
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.profile.ContactNote
import ru.garrorel.cc3.domain.profile.contacts.AddContactNoteUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class ContactAddNoteViewModel(
    handle: SavedStateHandle,
    addContactNoteUseCase: AddContactNoteUseCase,
): MviViewModel<Intent, Effect, State>() {

    /** Companion */

    companion object {

        /**
         * This is the key that must hold the contact id in SavedStateHandle. If the key is absent,
         * requireNotNull throws IllegalArgumentException when the view model is constructed.
         */
        const val ARGUMENT_CONTACT_ID = "contact_id"
        const val MIN_LENGTH_NOTE = 2

    }

    /** Компоненты */

    private val contactId: Long = requireNotNull(handle.get<Long>(ARGUMENT_CONTACT_ID))


    /** Запуск MVI */

    init {
        setup {

            initialState = State()

            /**
             * Фильтрация интентов
             */

            intents.filterIsInstance<Intent.ChangeTextNoteIntent>().map {
                state { copy(
                    contactNote = currentState.contactNote.copy(interaction = it.text)
                )}
            }.also {
                snapshots.add(it)
            }

            intents.filterIsInstance<Intent.ClickBackAppBarIntent>().map {
                effect { Effect.NavigateBackEffect }
            }.also {
                snapshots.add(it)
            }

            // flatMapConcat handles confirm clicks one at a time. The flow for a later click
            // starts only after the previous click's flow completes.
            intents.filterIsInstance<Intent.ClickButtonConfirmIntent>().flatMapConcat {

                // The comparison is strict, so with MIN_LENGTH_NOTE = 2 the two-character note
                // "ok" is rejected and the three-character note "yes" is accepted.
                if (currentState.contactNote.interaction.length > MIN_LENGTH_NOTE) {

                    val interaction = currentState.contactNote.interaction
                    val time = LocalDateTime.now()

                    val contactNote = ContactNote(
                        id = 0L,
                        interaction = interaction,
                        createdAt = time
                    )

                    addContactNoteUseCase(contactNote, contactId)
                        .transform {

                            // This runs for each value the use case emits. It clears the error
                            // state first, then emits the result effect, then navigates back.
                            emit(state {
                                copy(
                                    supportText = UiText.EMPTY,
                                    isError = false
                                )
                            })

                            emit(effect {
                                Effect.SendResultEffect
                            })

                            emit(effect {
                                Effect.NavigateBackEffect
                            })

                        }
                        .handleUnauthorizedError {
                            // This lambda supplies the restart effect for the errors that
                            // handleUnauthorizedError handles.
                            effect { Effect.RestartAppEffect }
                        }

                } else flowOf(state {
                    // When validation fails, only this error state is emitted and the use case is
                    // never called.
                    copy(
                        supportText = UiText(R.string.contact_notes_error_field),
                        isError = true
                    )
                })

            }.also {
                snapshots.add(it)
            }

        }
    }
}
