package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.pin_code.usecases.CheckBiometricAvailabilityUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.SetBiometricEnabledUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

/**
 * The handlers below only emit one-shot effects; none of them changes the state after the initial
 * value.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@KoinViewModel
internal class PinCodeBiometricViewModel(
    private val checkBiometricAvailabilityUseCase: CheckBiometricAvailabilityUseCase,
    private val setBiometricEnabledUseCase: SetBiometricEnabledUseCase,
) : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            initialState = State

            intent<Intent.ClickButtonAddBiometricIntent> {
                // A repeated click cancels a check that is still running, so only the latest click
                // emits an effect.
                flatMapLatest {
                    flow {
                        // Without enrolled biometrics the user is sent to the system enrollment screen
                        if (!checkBiometricAvailabilityUseCase()) {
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
                        // The flag is stored before navigating. If storing throws, no navigation
                        // effect is emitted.
                        setBiometricEnabledUseCase(true)
                        emit(effect(NavigatePrivacyAfterSuccessEffect))
                    }
                }
            }

            intent<Intent.ClickActionFailureBiometricIntent> {
                flatMapLatest {
                    flow {
                        // A failed prompt stores false explicitly instead of keeping the previous
                        // value.
                        setBiometricEnabledUseCase(false)
                        emit(effect(NavigatePrivacyAfterFailureEffect))
                    }
                }
            }

            intent<Intent.ClickActionErrorBiometricIntent> {
                // Error and skip leave the stored flag untouched.
                map { effect(NavigatePrivacyAfterErrorEffect) }
            }

            intent<Intent.ClickSkipBiometricIntent> {
                map { effect(NavigatePrivacyAfterCancelEffect) }
            }
        }
    }

}
