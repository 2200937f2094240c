/*
 * Screen model for password recovery: each user intent maps to state reducers, effects or
 * snapshots combining both, defined in sibling files. Typing and date confirmation recompute
 * button availability through checkFieldsValidation, which those reducers call back into. The
 * confirm button sends the current email to the recovery use case and drives a loading cover, an
 * error dialog or the success screen from its result. Close actions and the success confirm
 * navigate back, and tapping the support phone opens the dialer.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import org.koin.android.annotation.KoinViewModel

import ru.garrorel.cc3.domain.authorization.password_recovery.RecoverPasswordUseCase
import ru.garrorel.cc3.domain.base.extensions.toFormatter
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.getData
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.utils.validation.EmailValidator
import ru.garrorel.cc3.presentation.base.utils.validation.validateWith
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class PasswordRecoveryViewModel(
    recoverPasswordUseCase: RecoverPasswordUseCase
) : MviViewModel<Intent, Effect, State>() {

    companion object {
        const val CODE_REG_NOT_COMPLETE = 406
        const val CODE_USER_IS_BANNED = 423
        const val CODE_USER_NOT_FOUND = 404

        /**
         * Shared with ConfirmDateState so birthday text uses one day.month.year pattern.
         */
        internal val dateFormatter = "dd.MM.yyyy".toFormatter()
    }

    init {
        setup {
            initialState = State()

            intent<Intent.ClickTabIntent> {
                map { state(SelectTabState(it)) }
            }

            intent<Intent.ChangeTextEmailIntent> {
                map { state(ChangeEmailState(it, this@PasswordRecoveryViewModel)) }
            }

            // Проверка введённого email с выводом ошибки под полем
            intent<Intent.LoseFocusEmailIntent> {
                // Takes the email from the current state rather than from the intent.
                map { currentState.emailText }
                    .validateWith(EmailValidator)
                    .map {
                        // Every value emitted after validateWith sets the same email error
                        // resource.
                        state(ErrorMessageState(UiText(R.string.registration_step1_error_email)))
                    }
            }

            intent<Intent.ClickBirthdayIntent> {
                map { snapshot(ShowDateDialogSnapshot) }
            }

            intent<Intent.DismissDialogBirthDayIntent> {
                map { state(HideDateDialogState) }
            }

            // Сначала сохраняем выбранную дату, затем пересчитываем доступность кнопки
            intent<Intent.ConfirmDialogDateIntent> {
                // Both reducers run in order: the validation reads millis that only
                // ConfirmDateState has just set, so swapping them would leave the button on the
                // old date.
                flatMapConcat {
                    val first = state(ConfirmDateState(it))
                    val second = state(ValidateFieldsState(this@PasswordRecoveryViewModel))
                    flowOf(first, second)
                }
            }

            intent<Intent.ClickActionCloseIntent> {
                map { effect { Effect.NavigateBackEffect } }
            }

            intent<Intent.ClickButtonSuccessConfirmIntent> {
                map { effect { Effect.NavigateBackEffect } }
            }

            // The recovery request shows the success screen; a failure (e.g. an unknown user)
            // shows the error dialog. The screen has no member id field, so none is sent.
            intent<Intent.ClickButtonConfirmIntent> {
                flatMapConcat {
                    // The email is read from state at click time, and flatMapConcat starts a later
                    // click's request only after the earlier one has completed.
                    recoverPasswordUseCase(memberId = 0, email = currentState.emailText)
                        .map { state { copy(isSuccessScreenVisible = true, coverState = null) } }
                        .indicateLoading {
                            // Loading sets the cover and clears focus together in one snapshot.
                            loading {
                                snapshot {
                                    state { copy(coverState = State.CoverState.Loading) }
                                    effect(ClearFocusEffectLambda)
                                }
                            }
                            // The error cover carries data pulled from the failure by getData.
                            error { state { copy(coverState = State.CoverState.ErrorDialog(it.getData())) } }
                        }
                }
            }

            intent<Intent.DismissDialogErrorIntent> {
                // Clears only the error dialog. Text, date and button state stay as they are.
                map { state(ResetStateLambda) }
            }

            intent<Intent.ClickItemSuccessSupportPhoneIntent> {
                // Each phone value from SupportPhoneIntentFlow becomes a dialer effect for that
                // number.
                SupportPhoneIntentFlow(this)
                    .map { effect(DialerEffect(it)) }
            }
        }
    }

    // Кнопка восстановления доступна только при валидном email и выбранной дате рождения
    internal fun checkFieldsValidation(state: State): Boolean {
        val isEmailValid = EmailValidator.validate(state.emailText)
        // A millis value of 0 counts as no date chosen; birthdays before 1970 are negative.
        val isBirthdayValid = state.dateDialogState.millis != 0L
        // For example, a valid email with millis still 0 gives false, so the button stays disabled
        // until a date is confirmed.
        return isEmailValid && isBirthdayValid
    }
}
