/*
 * Backs a contact details screen as an MVI view model. The contact id is read from saved state and
 * drives one load that combines the contact, the labels and the contact's notes into a single
 * stream. Each user intent maps to state changes, one-shot effects, or both. Every emission of the
 * load stores its contact in _contact, and the helper objects built here receive this view model.
 */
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

@KoinViewModel
class ContactDetailsViewModel(
    handle: SavedStateHandle,
    getContactDetailsUseCase: GetContactDetailsUseCase,
    editContactDetailsUseCase: EditContactDetailsUseCase,
    getContactLabelsUseCase: GetContactLabelsUseCase,
    getContactNotesUseCase: GetContactNotesUseCase
) : MviViewModel<Intent, Effect, State>() {

    /**
     * requireNotNull throws if the argument is absent, so the screen must be opened with a Long
     * stored under ARGUMENT_CONTACT_ID.
     */
    internal val _contactId: Long = requireNotNull(handle.get<Long>(ARGUMENT_CONTACT_ID))
    /**
     * Cached copy for the messenger, email, phone and active-switch intents. It is null until the
     * first load arrives.
     */
    internal var _contact: ContactDetails? = null

    init {
        setup {
            initialState = State()

            // Runs once on start and again on every retry
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // With flatMapConcat, a repeated FirstBindIntent starts its load only after the
                // earlier inner flow has completed.
                flatMapConcat {
                    // combine emits nothing until all three sources have emitted once, then
                    // re-emits with the latest values whenever any of them changes. takeLast keeps
                    // the last MAX_COUNT_NOTES notes, so five notes become the fourth and fifth,
                    // while one note or an empty list passes through unchanged.
                    combine(
                        getContactDetailsUseCase(_contactId),
                        getContactLabelsUseCase(),
                        getContactNotesUseCase(_contactId).map { it.takeLast(MAX_COUNT_NOTES) }
                    ) { contact, labels, notes ->
                        Triple(contact, labels, notes)
                    }
                }
                    .onEach { (contact, _, _) ->
                        _contact = contact
                    }
                    .let { ContactDetailsStateFlow(it, this@ContactDetailsViewModel) }
                    .handleUnauthorizedError(EffectRestartApp(this@ContactDetailsViewModel))
                    .indicateLoading(CoverLoadingIndicator(this@ContactDetailsViewModel))
            }

            intent<Intent.ChangeCheckedIsActiveIntent> {
                // flatMapConcat runs one toggle's handler flow to completion before the next
                // toggle is handled.
                flatMapConcat { intent ->
                    ChangeCheckedIsActiveHandler(this@ContactDetailsViewModel, editContactDetailsUseCase)(intent)
                }
            }

            intent<Intent.ClickButtonContactLabelsIntent> {
                map {
                    effect(NavigateToContactLabels(it))
                }
            }

            intent<Intent.ClickBackAppBarIntent> {
                // Both back intents share handleNavigationBack, so the app-bar button and the
                // system back produce the same effects.
                transform {
                    emitAll(handleNavigationBack())
                }
            }

            intent<Intent.ClickBackIntent> {
                transform {
                    emitAll(handleNavigationBack())
                }
            }

            intent<Intent.ClickButtonMessengerIntent> {
                // With no contact loaded yet, no effect is emitted.
                transform { MessengerIntentTransformCollector<Intent>(this, this@ContactDetailsViewModel).emit(it) }
            }

            intent<Intent.ClickButtonEmailIntent> {
                transform { EmailIntentTransformCollector<Intent>(this, this@ContactDetailsViewModel).emit(it) }
            }

            intent<Intent.ClickButtonPhoneIntent> {
                PhoneIntentMapFlow(this, this@ContactDetailsViewModel)
            }

            intent<Intent.ClickButtonContactNotesIntent> {
                map {
                    effect(NavigateToContactNotes(it))
                }
            }

            intent<Intent.ClickButtonContactAddNoteIntent> {
                map {
                    effect(NavigateToContactAddNote(it))
                }
            }

            intent<Intent.ClickActionContactEditIntent> {
                ClickActionContactEditMap(this, this@ContactDetailsViewModel)
            }

            // A result flagged as update reloads the contact through FirstBindIntent.
            intent<Intent.ReceiveResultIntent> {
                // The handler runs only for its side effect, and ignoreElements drops the intent,
                // so nothing reaches state or effects from here.
                onEach { ReceiveResultHandler(this@ContactDetailsViewModel)(it) }.ignoreElements()
            }
        }
    }

    // Hands the result back to the caller before leaving the screen
    internal fun handleNavigationBack(): Flow<Pair<(State) -> State, List<(State) -> Effect>>> = flow {
        // The flow emits in order, so SendResultEffect always precedes NavigateBackEffect.
        emit(effect { Effect.SendResultEffect })
        emit(effect { Effect.NavigateBackEffect })
    }

    internal fun ContactLabel.toObject() = State.LabelViewObject(
        id,
        label
    )

    /**
     * The date is shown as two-digit day, two-digit month and four-digit year, separated by dots;
     * day 5 of month 3 starts as "05.03.".
     */
    internal fun ContactNote.toObject() = State.NoteViewObject(
        id,
        interaction,
        createdAt.format(dateFormatter)
    )

    companion object {
        // Key under which the contact id must be stored as a Long in SavedStateHandle.
        const val ARGUMENT_CONTACT_ID = "contact_id"
        // Upper bound on the notes kept per emission, taken from the end of the list in the order
        // the use case returns them.
        private const val MAX_COUNT_NOTES = 2
        // Built once in the companion and shared by every instance of this view model.
        private val dateFormatter: DateTimeFormatter = "dd.MM.yyyy".toFormatter()
    }
}
