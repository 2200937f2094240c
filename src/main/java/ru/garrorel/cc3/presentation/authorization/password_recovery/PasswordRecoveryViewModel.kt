package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import org.koin.android.annotation.KoinViewModel

import ru.garrorel.cc3.domain.authorization.password_recovery.RecoverPasswordUseCase
import ru.garrorel.cc3.domain.base.extensions.toFormatter
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.utils.validation.EmailValidator
import ru.garrorel.cc3.presentation.base.utils.validation.validateWith

@KoinViewModel
class PasswordRecoveryViewModel(
    recoverPasswordUseCase: RecoverPasswordUseCase
) : MviViewModel<Intent, Effect, State>() {

    companion object {
        const val CODE_REG_NOT_COMPLETE = 406
        const val CODE_USER_IS_BANNED = 423
        const val CODE_USER_NOT_FOUND = 404

        /**
         * Shared with ConfirmDateState. The pattern "dd.MM.yyyy" renders 5 March 1990 as
         * "05.03.1990".
         */
        internal val dateFormatter = "dd.MM.yyyy".toFormatter()
    }

    init {
        setup {
            setInitialState(State())

            intent<Intent.ClickTabIntent> {
                map { state(SelectTabState(it)) }
            }

            intent<Intent.ChangeTextEmailIntent> {
                map { state(ChangeEmailState(it, this@PasswordRecoveryViewModel)) }
            }

            // Проверка введённого email с выводом ошибки под полем
            intent<Intent.ChangeFocusEmailIntent> {
                // Validates the text already held in state, not anything carried by the focus
                // intent.
                map { currentState.emailText }
                    .validateWith(EmailValidator)
                    .map { failedValidators ->
                        val error = failedValidators.first().error
                        state(ErrorMessageState(error))
                    }
            }

            intent<Intent.ClickShowBirthdayDialog> {
                map { snapshot(ShowDateDialogSnapshot) }
            }

            intent<Intent.ClickCancelDateIntent> {
                map { state(HideDateDialogState) }
            }

            // Сначала сохраняем выбранную дату, затем пересчитываем доступность кнопки
            intent<Intent.ConfirmDialogDateIntent> {
                // The two reducers are emitted in order. Validation reads dateDialogState.millis,
                // so running it first would check the previous date.
                flatMapConcat {
                    val first = state(ConfirmDateState(it))
                    val second = state(ValidateFieldsState(this@PasswordRecoveryViewModel))
                    flowOf(first, second)
                }
            }

            intent<Intent.ClickGoBackIntent> {
                map { effect { Effect.PopBackStackEffect } }
            }

            intent<Intent.ClickedRecoverButtonIntent> {
                // The button only recomputes the enabled flag here, using the current email and
                // date.
                map { state(ValidateFieldsState(this@PasswordRecoveryViewModel)) }
            }

            intent<Intent.DismissErrorIntent> {
                // Clears only the email error. Text, date and button state stay as they are.
                map { state { copy(emailError = UiText.EMPTY) } }
            }

            intent<Intent.ClickDialerIntent> {
                map { it.phone }
                    .map { effect(DialerEffect(it)) }
            }
        }
    }

    // Кнопка восстановления доступна только при валидном email и выбранной дате рождения
    internal fun checkFieldsValidation(state: State): Boolean {
        val isEmailValid = EmailValidator.validate(state.emailText)
        // A millis value of 0 or below counts as no date chosen.
        val isBirthdayValid = state.dateDialogState.millis > 0L
        return isEmailValid && isBirthdayValid
    }
}
