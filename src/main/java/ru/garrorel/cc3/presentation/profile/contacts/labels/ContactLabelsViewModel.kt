/*
 * Runs a screen where a contact's labels are picked, created and saved, as an MVI view model whose
 * handlers turn each intent into state updates or effects. On first bind it loads the contact and
 * the full label list together and marks the labels the contact already has. Toggling a label
 * keeps the contact's label ids in step with the selected items, and a new label is built from the
 * sheet's input text and appended already selected. Confirm sends the edited contact through the
 * edit use case, and the network flows map unauthorized errors to a restart effect. The contact id
 * must be in the saved state before construction.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails
import ru.garrorel.cc3.domain.base.entities.profile.ContactLabel
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.profile.contacts.AddContactLabelUseCase
import ru.garrorel.cc3.domain.profile.contacts.EditContactDetailsUseCase
import ru.garrorel.cc3.domain.profile.contacts.GetContactDetailsUseCase
import ru.garrorel.cc3.domain.profile.contacts.GetContactLabelsUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.getData
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

@KoinViewModel
class ContactLabelsViewModel(
    savedStateHandle: SavedStateHandle,
    getContactLabelsUseCase: GetContactLabelsUseCase,
    addContactLabelUseCase: AddContactLabelUseCase,
    getContactDetailsUseCase: GetContactDetailsUseCase,
    editContactDetailsUseCase: EditContactDetailsUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * The id is read once at construction from the navigation arguments, and construction throws
     * IllegalArgumentException when it is absent, so the screen cannot exist without a contact.
     */
    private val _contactId = savedStateHandle.get<Long>(ARGUMENT_CONTACT_ID)
        ?: throw IllegalArgumentException("Required value was null.")

    init {
        setup {
            initialState = State()

            // Loads the contact and its labels on start and again on every FirstBindIntent
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // flatMapConcat runs loads one after another, so a repeated FirstBindIntent waits
                // for the running load to finish rather than cancelling it.
                flatMapConcat {
                    zip(getContactDetailsUseCase(_contactId), getContactLabelsUseCase())
                }
                    .map { (details, labels) ->
                        val contactDetails = details.toObject()
                        // Labels already attached to the contact start selected, and the remaining
                        // ones start unselected.
                        val labelsObjects = labels.map {
                            // For example, with details.labels = [3, 5] and label ids 1, 3 and 5,
                            // label 1 starts unselected and labels 3 and 5 start selected.
                            it.toObject(it.id in details.labels)
                        }
                        state {
                            copy(
                                contact = contactDetails,
                                labels = labelsObjects
                            )
                        }
                    }
                    .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                    .indicateLoading {
                        // The toggle flag is true while loading, which shows the Loading cover,
                        // and false afterwards, which sets coverState back to null.
                        toggle {
                            state {
                                copy(
                                    coverState = if (it) State.CoverState.Loading else null
                                )
                            }
                        }
                        // The error cover stores the error data together with FirstBindIntent, the
                        // intent tied to this load.
                        error { error ->
                            state {
                                copy(
                                    coverState = State.CoverState.Error(
                                        error.getData(),
                                        Intent.FirstBindIntent
                                    )
                                )
                            }
                        }
                    }
            }

            // Each text change replaces the label text, and the save button is active only from
            // two characters on: "a" or an empty string gives false, "ab" gives true.
            intent<Intent.ChangeTextLabelIntent> {
                map { intent ->
                    state {
                        copy(
                            label = currentState.label.copy(label = intent.text),
                            saveButtonIsActive = (intent.text.length >= MIN_LENGTH_LABEL)
                        )
                    }
                }
            }

            intent<Intent.ClickButtonLabelIntent> {
                map { intent ->
                    state {
                        // Only the item whose id matches is flipped, so an unknown id leaves the
                        // list unchanged.
                        val updatedLabels = labels.map {
                            if (it.id == intent.id) {
                                it.copy(isSelected = !it.isSelected)
                            } else it
                        }
                        // The contact's label ids are rebuilt from the selected items in list
                        // order; for example, with 1 and 5 selected, clicking 3 gives [1, 3, 5].
                        copy(
                            contact = contact.copy(
                                labels = updatedLabels.filter { it.isSelected }.map { it.id }
                            ),
                            labels = updatedLabels
                        )
                    }
                }
            }

            intent<Intent.ClickButtonAddLabelIntent> {
                // The handler for this intent is built by AddLabelMapFlow from the intent flow and
                // this view model.
                AddLabelMapFlow(this, this@ContactLabelsViewModel)
            }

            intent<Intent.DismissDialogAddLabelIntent> {
                // The handler for this intent is built by DismissDialogMapFlow from the intent
                // flow and this view model.
                DismissDialogMapFlow(this, this@ContactLabelsViewModel)
            }

            intent<Intent.ConfirmDialogAddLabelIntent> {
                // The label is sent with id 0L, and the code below uses the id on the label the
                // use case returns, not the 0 that was sent.
                flatMapConcat {
                    // The label is created from the current input text and then added, already
                    // selected, to both the contact's labels and the pick list; the sheet closes
                    // with its input cleared.
                    addContactLabelUseCase(ContactLabel(0L, currentState.label.label))
                        .map { newLabel ->
                            state {
                                // Passing true makes the new label appear already selected, which
                                // matches adding its id to the contact's labels.
                                val newLabelObject = newLabel.toObject(true)
                                copy(
                                    contact = contact.copy(
                                        labels = contact.labels + newLabelObject.id
                                    ),
                                    labels = labels + newLabelObject,
                                    label = State.LabelViewObject(),
                                    bottomSheetIsActive = false
                                )
                            }
                        }
                        .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                        .indicateLoading {
                            toggle {
                                state { copy(coverState = if (it) State.CoverState.Loading else null) }
                            }
                            // The error cover stores ConfirmDialogAddLabelIntent, the intent tied
                            // to this creation step.
                            error {
                                state {
                                    copy(
                                        coverState = State.CoverState.Error(
                                            it.getData(),
                                            Intent.ConfirmDialogAddLabelIntent
                                        )
                                    )
                                }
                            }
                        }
                }
            }

            intent<Intent.ClickButtonConfirmIntent> {
                // currentState is read when this inner flow is built, so the contact sent includes
                // every toggle and every created label applied before that point.
                flatMapConcat {
                    // The locally edited details are sent; once saved, the result goes back
                    // before leaving the screen.
                    editContactDetailsUseCase(currentState.contact.toDomain())
                }
                    .transform {
                        // Each result of the edit is passed to UnitEffectCollector, which receives
                        // this collector and the view model.
                        UnitEffectCollector(this, this@ContactLabelsViewModel).emit(it)
                    }
                    .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                    .indicateLoading(IndicateLoadingBlock(this@ContactLabelsViewModel))
            }

            intent<Intent.ClickBackAppBarIntent> {
                // The handler for this intent is built by BackAppBarMapFlow from the intent flow
                // and this view model.
                BackAppBarMapFlow(this, this@ContactLabelsViewModel)
            }
        }
    }

    /**
     * The id and text are copied from the domain label, while the selection comes from the caller,
     * either membership in the contact's labels or true for a new label.
     */
    internal fun ContactLabel.toObject(isSelected: Boolean) =
        State.LabelViewObject(
            id = id,
            label = label,
            isSelected = isSelected
        )

    private fun ContactDetails.toObject() =
        State.ContactViewObject(
            id = id,
            surname = surname,
            name = name,
            patronymic = patronymic,
            email = email,
            phone = phone,
            birthday = birthday,
            gender = gender,
            telegram = telegram,
            whatsApp = whatsApp,
            viber = viber,
            notes = notes,
            labels = labels,
            isActive = isActive
        )

    /**
     * The domain object is built only from the view object's fields, so the labels sent are the
     * selected ids kept in state.
     */
    private fun State.ContactViewObject.toDomain() =
        ContactDetails(
            id = id,
            surname = surname,
            name = name,
            patronymic = patronymic,
            email = email,
            phone = phone,
            birthday = birthday,
            gender = gender,
            telegram = telegram,
            whatsApp = whatsApp,
            viber = viber,
            notes = notes,
            isActive = isActive,
            labels = labels
        )

    companion object {

        // The contact id must be stored in SavedStateHandle under this key, or construction fails.
        const val ARGUMENT_CONTACT_ID = "contact_id"

        // This is the minimum number of characters a new label needs before saveButtonIsActive
        // turns true.
        const val MIN_LENGTH_LABEL = 2

    }

}
