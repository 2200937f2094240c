package ru.garrorel.cc3.presentation.profile.contacts.labels

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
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
     * The contact id must be passed as a navigation argument; without it the view model fails at
     * construction.
     */
    private val _contactId = savedStateHandle.get<Long>(ARGUMENT_CONTACT_ID)
        ?: throw IllegalArgumentException("Required value was null.")

    init {
        setup {
            setInitialState(State())

            // Loads the contact and its labels on start and again on every FirstBindIntent
            firstBindReplicableIntent {
                // flatMapConcat runs loads one after another, so a repeated FirstBindIntent waits
                // for the running load to finish instead of cancelling it.
                flatMapConcat {
                    getContactDetailsUseCase(_contactId)
                        .zip(getContactLabelsUseCase())
                }
                    .map { (details, labels) ->
                        val contactDetails = details.toObject()
                        // Labels already attached to the contact are left out of the pick list,
                        // and the remaining ones start unselected.
                        val labelsObjects = labels.mapNotNull {
                            if (it !in details.labels) {
                                it.toObject(false)
                            } else null
                        }
                        state {
                            copy(
                                contactDetails = contactDetails,
                                labelsObjects = labelsObjects
                            )
                        }
                    }
                    .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                    .indicateLoading {
                        // The loading cover is shown while the request runs and cleared to null
                        // when it ends.
                        toggle {
                            state {
                                copy(
                                    coverState = if (it) State.CoverState.Loading else null
                                )
                            }
                        }
                        // The error cover keeps FirstBindIntent so that retrying from the cover
                        // repeats the whole load.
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

            intent<Intent.ChangeTextLabelIntent> {
                map { intent ->
                    state {
                        copy(
                            label = currentState.label.copy(label = intent.text),
                            isLabelValid = (intent.text.length >= MIN_LENGTH_LABEL)
                        )
                    }
                }
            }

            intent<Intent.OnTapClickLabelIntent> {
                map { intent ->
                    state {
                        // Only the tapped label, matched by id, has its selection flipped; the
                        // others are kept as they are.
                        val updatedLabels = labelsObjects.map {
                            if (it.id == intent.label.id) {
                                it.copy(isSelected = !it.isSelected)
                            } else it
                        }
                        // The contact's labels become exactly the selected entries. For example,
                        // with A and B selected and A tapped, the contact keeps only B.
                        copy(
                            contactDetails = contactDetails.copy(
                                labels = updatedLabels.mapNotNull { it.takeIf { it.isSelected } }
                            ),
                            labelsObjects = updatedLabels
                        )
                    }
                }
            }

            intent<Intent.OnTapAddLabelToListIntent> {
                flatMapConcat {
                    // The label is created from the current input text and then added, already
                    // selected, to both the contact's labels and the pick list.
                    addContactLabelUseCase(currentState.label.label)
                        .map { newLabel ->
                            state {
                                val newLabelObject = newLabel.toObject(true)
                                copy(
                                    contactDetails = contactDetails.copy(
                                        labels = contactDetails.labels + newLabelObject
                                    ),
                                    labelsObjects = labelsObjects + newLabelObject
                                )
                            }
                        }
                        .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                        .indicateLoading {
                            toggle {
                                state { copy(isLoading = it) }
                            }
                            error {
                                effect { Effect.ErrorEffect.CommonError }
                            }
                        }
                }
            }

            intent<Intent.OnTapUpdateContactDetailsIntent> {
                flatMapConcat {
                    // The locally edited details are sent, and the returned details replace the
                    // local copy.
                    editContactDetailsUseCase(currentState.contactDetails.toDomain())
                }
                    .transform { details ->
                        emit(
                            state { copy(contactDetails = details.toObject()) }
                        )
                    }
                    .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                    .indicateLoading {
                        toggle {
                            state { copy(isLoading = it) }
                        }
                        error {
                            effect { Effect.ErrorEffect.CommonError }
                        }
                    }
            }

            intent<Intent.OnTapRemoveLabelFromListIntent> {
                map { intent ->
                    state {
                        // Every label with the tapped id is dropped, and the remaining list
                        // becomes both the contact's labels and the pick list.
                        val updatedLabels = labelsObjects.mapNotNull {
                            if (it.id != intent.label.id) it else null
                        }
                        copy(
                            contactDetails = contactDetails.copy(
                                labels = updatedLabels
                            ),
                            labelsObjects = updatedLabels
                        )
                    }
                }
            }

            intent<Intent.ToggleDoNotMakeRelevantModeIntent> {
                map {
                    state { copy(isHaveConflictNow = false) }
                }
            }

            intent<Intent.ToggleDoMakeRelevantModeIntent> {
                map {
                    state { copy(isHaveConflictNow = true) }
                }
            }
        }
    }

    private fun ContactLabel.toObject(isSelected: Boolean) =
        State.LabelViewObject(
            id = id,
            label = label,
            isSelected = isSelected
        )

    companion object {

        const val ARGUMENT_CONTACT_ID = "contact_id"

        // This is the minimum number of characters a new label needs before isLabelValid turns
        // true.
        const val MIN_LENGTH_LABEL = 2

    }

}
