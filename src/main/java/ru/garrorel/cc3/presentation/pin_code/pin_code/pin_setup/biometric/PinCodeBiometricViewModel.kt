/*
 * Runs the biometric setup screen as an MVI view model that turns each click intent into one
 * effect. Adding biometrics reads the current availability once and picks either enrollment or the
 * prompt. Success and confirm store the enabled flag and then navigate to privacy and security,
 * while cancel, close and back only navigate. The state never changes, so the effects carry all
 * output.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus
import ru.garrorel.cc3.domain.pin_code.usecases.CheckBiometricAvailabilityUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.SetBiometricEnabledUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@OptIn(ExperimentalCoroutinesApi::class)
@KoinViewModel
class PinCodeBiometricViewModel(
    internal val checkBiometricAvailabilityUseCase: CheckBiometricAvailabilityUseCase,
    internal val setBiometricEnabledUseCase: SetBiometricEnabledUseCase,
) : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            initialState = State

            intent<Intent.ClickButtonAddBiometricIntent> {
                // A new click cancels a check that is still running, so only the latest click
                // emits an effect.
                flatMapLatest {
                    flow {
                        // Without enrolled biometrics the user is sent to the system enrollment screen
                        if (checkBiometricAvailabilityUseCase().first() == BiometricStatus.NOT_ENROLLED) {
                            emit(effect(EnrollActivityNotFoundEffect))
                        } else {
                            emit(effect(LaunchBiometricEffectMapper))
                        }
                    }
                }
            }

            intent<Intent.ClickActionSuccessBiometricIntent> {
                flatMapLatest {
                    flow {
                        // collect() suspends until the write finishes, so navigation comes after
                        // the flag is stored; an exception from the write skips the navigation
                        // effect.
                        setBiometricEnabledUseCase(true).collect()
                        emit(effect(NavigatePrivacyAfterSuccessEffect))
                    }
                }
            }

            intent<Intent.ClickButtonConfirmIntent> {
                flatMapLatest {
                    flow {
                        // Declining stores false explicitly instead of keeping the previous
                        // value.
                        setBiometricEnabledUseCase(false).collect()
                        // As with success, this effect is emitted only once the false value has
                        // been written.
                        emit(effect(NavigatePrivacyAfterFailureEffect))
                    }
                }
            }

            intent<Intent.ClickActionCancelBiometricIntent> {
                // A cancelled prompt, close and back leave the stored flag untouched.
                map { effect(NavigatePrivacyAfterErrorEffect) }
            }

            intent<Intent.ClickActionCloseIntent> {
                map { effect(NavigatePrivacyAfterCancelEffect) }
            }

            intent<Intent.ClickBackIntent> {
                map { effect(NavigatePrivacyAfterCancelEffect) }
            }
        }
    }

}
