package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transform

import ru.garrorel.cc3.domain.base.entities.profile.ContactLabel
import ru.garrorel.cc3.domain.profile.contacts.AddContactLabelUseCase
import ru.garrorel.cc3.presentation.base.extensions.getData
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Класс метода для обработки состояния экрана при попытке создания новой метки
 *
 * @param model - вью модель экрана
 * @param addContactLabelUseCase - юзкейс для добавления метки
 *
 * @property invoke - метод для обработки состояния экрана при попытке создания новой метки
 */
class AddLabelIntentHandler(
    private val model: ContactLabelsViewModel,
    private val addContactLabelUseCase: AddContactLabelUseCase
) {
    /**
     * Only names longer than two characters reach the use case: "ab" gets the input error, "abc"
     * is sent.
     */
    suspend operator fun invoke(intent: Intent.ConfirmDialogAddLabelIntent) =
        if (model.currentState.label.label.length > 2) {
            val contactLabel = ContactLabel(0L, model.currentState.label.label)
            addContactLabelUseCase(contactLabel).transform {
                // Runs for each use case emission: clears the input and error and hides the
                // dialog, and FirstBindIntent is sent only after this state.
                emit(model.state {
                    copy(
                        label = model.currentState.label.copy(label = ""),
                        supportingText = UiText.EMPTY,
                        isError = false,
                        bottomSheetIsActive = false
                    )
                })
                // После создания метки отправляем FirstBindIntent
                model.emitter.invoke(Intent.FirstBindIntent)
            }
                .handleUnauthorizedError { model.effect { Effect.RestartAppEffect } }
                .indicateLoading {
                    toggle {
                        // A true flag shows Loading; false sets the cover to null.
                        model.state { copy(coverState = if (it) State.CoverState.Loading else null) }
                    }
                    error {
                        // The error cover keeps ConfirmDialogAddLabelIntent together with the
                        // error data.
                        model.state {
                            copy(
                                coverState = State.CoverState.Error(
                                    it.getData(),
                                    Intent.ConfirmDialogAddLabelIntent
                                )
                            )
                        }
                    }
                }
        } else {
            // Short input makes no call; the dialog stays open because bottomSheetIsActive is not
            // changed here.
            flowOf(model.state {
                copy(supportingText = UiText(R.string.contact_labels_error_field), isError = true)
            })
        }
}
