/*
 * Confirms a PIN code during setup by comparing what the user types with the code passed in
 * through the saved-state arguments. Inside MviViewModel's setup block, each intent type is mapped
 * to a flow of state updates or one-shot effects. Text changes update the state. Once four
 * characters are typed, a matching code is saved through the use case, and the returned biometric
 * status picks the next screen; a mismatch emits an error effect.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.confirm

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus
import ru.garrorel.cc3.domain.pin_code.usecases.SavePinCodeAndCheckBiometricUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class PinCodeConfirmViewModel(
  private val savePinCodeAndCheckBiometricUseCase: SavePinCodeAndCheckBiometricUseCase,
  handle: SavedStateHandle,
) : MviViewModel<Intent, Effect, State>() {
  companion object {
    const val ARGUMENT_PIN_CODE = "pin_code"
    const val CODE_LENGTH = 4
  }

  init {
    setup {
      initialState = State()

      // Throws during init if the argument is missing, so this screen must be opened with the
      // created code under ARGUMENT_PIN_CODE.
      val createCode = requireNotNull(handle.get<String>(ARGUMENT_PIN_CODE))

      intent<Intent.ChangeTextCodeIntent> {
        transform {
          // The state is updated before the length check, so every keystroke reaches the UI even
          // when no effect follows.
          emit(state { copy(code = it.text) })
          // Once the full code is entered, compare it with the one created on the previous step
          if (it.text.length == CODE_LENGTH) {
            emitAll(
              if (it.text == createCode) {
                savePinCodeAndCheckBiometricUseCase.invoke(createCode).map { status ->
                  val isEnabledBiometric =
                    when (status) {
                      // READY, NOT_ENROLLED and TEMPORARILY_UNAVAILABLE lead to the biometric
                      // screen; any other status leads straight to success.
                      BiometricStatus.READY,
                      BiometricStatus.NOT_ENROLLED,
                      BiometricStatus.TEMPORARILY_UNAVAILABLE -> true

                      else -> false
                    }
                  if (isEnabledBiometric) {
                    effect { Effect.NavigateToBiometricEffect }
                  } else {
                    effect { Effect.NavigateToSuccessEffect }
                  }
                }
              } else {
                // On a mismatch the code is not saved; only the error effect is emitted.
                flowOf(effect { Effect.NavigateToErrorEffect })
              },
            )
          }
        }
      }

      intent<Intent.ClickButtonEnterCodeIntent> {
        map {
          effect {
            // Emitted on every button click, whatever the current code length.
            Effect.ShowToastEffect(
              UiText(R.string.pin_code_input_length_error),
            )
          }
        }
      }

      intent<Intent.ClickBackIntent> {
        map {
          effect { Effect.NavigateToPrivacySecurityEffect }
        }
      }

      // Closing has the same effect as going back.
      intent<Intent.ClickActionCloseIntent> {
        map {
          effect { Effect.NavigateToPrivacySecurityEffect }
        }
      }
    }
  }
}
