/*
 * Runs the PIN code settings screen in an MVI style, turning user intents into state changes and
 * one-off effects. The setup block sets an initial State, binds a biometric status subscription on
 * first bind, and appends one stream per intent type to snapshots. Switching the PIN off deletes
 * it and clears every switch, while switching it on only navigates. The biometric switch checks
 * the current status before asking for enrollment or a prompt, and a successful prompt saves the
 * enabled flag.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus
import ru.garrorel.cc3.domain.base.usecases.DeletePinCodeUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.SetBiometricEnabledUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.SubscribeBiometricStatusUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.UpdateBiometricStateUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.pin_code.utils.createEnrollIntent
import ru.garrorel.cc3.presentation.resources.R

/**
 * Its four use cases are the only data sources; each intent stream below calls at most the ones it
 * needs.
 */
@KoinViewModel
class PinCodeSettingsViewModel(
    internal val subscribeBiometricStatusUseCase: SubscribeBiometricStatusUseCase,
    internal val deletePinCodeUseCase: DeletePinCodeUseCase,
    internal val setBiometricEnabledUseCase: SetBiometricEnabledUseCase,
    internal val updateBiometricStateUseCase: UpdateBiometricStateUseCase,
) : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            initialState = State()

            firstBindIntent {
                flatMapLatest {
                    // flatMapLatest cancels the previous subscription and repeats this whenever the
                    // first-bind flow emits again.
                    subscribeBiometricStatusUseCase().map { biometric ->
                        // The biometric switch is shown only when the device can use biometrics.
                        val isBiometricVisible = when (biometric.second) {
                            // NOT_ENROLLED stays visible so that checking the switch can lead to
                            // the enrollment effect in the biometric handler.
                            BiometricStatus.READY,
                            BiometricStatus.NOT_ENROLLED,
                            BiometricStatus.TEMPORARILY_UNAVAILABLE -> true
                            else -> false
                        }

                        // Every status emission marks the PIN as enabled and clears any earlier
                        // error.
                        state(BiometricVisibilityUpdate(isBiometricVisible, biometric))
                    }
                }
            }

            // flatMapLatest means a newer PIN intent cancels a deletion still in progress for an
            // older one.
            snapshots += intents
                .filterIsInstance<Intent.ChangeCheckedPinCodeIntent>()
                .flatMapLatest { intent ->
                    if (intent.isChecked) {
                        // Checking the switch changes no state here and only emits a navigation
                        // effect.
                        flowOf(effect { Effect.NavigateToCreateCodeEffect })
                    } else {
                        flow {
                            // collect() runs the deletion to completion and discards its values.
                            // If it throws, the flow fails before emit, so the switches keep their
                            // old state.
                            deletePinCodeUseCase().collect()
                            emit(
                                state {
                                    // Biometric flags are cleared together with the PIN, so the
                                    // biometric switch is hidden and off once the PIN is gone.
                                    copy(
                                        isPinCodeEnabled = false,
                                        isBiometricEnabled = false,
                                        isBiometricVisible = false,
                                    )
                                }
                            )
                        }
                    }
                }

            snapshots += intents
                .filterIsInstance<Intent.ChangeCheckedBiometricIntent>()
                .flatMapLatest { intent ->
                    flow {
                        if (intent.isChecked) {
                            // Without enrolled biometrics the user is sent to the system enrollment screen.
                            if (subscribeBiometricStatusUseCase().first().second == BiometricStatus.NOT_ENROLLED) {
                                emit(
                                    effect {
                                        Effect.StartActivityEffect(
                                            createEnrollIntent(),
                                            UiText(R.string.error_activity_not_found),
                                        )
                                    }
                                )
                            } else {
                                // Turning the switch on stores nothing. Biometrics are enabled
                                // only on ClickActionSuccessBiometricIntent.
                                emit(effect { Effect.LaunchBiometricEffect })
                            }
                        } else {
                            // The disabled flag is saved before the state update, so the switch
                            // turns off only after storage succeeds.
                            setBiometricEnabledUseCase(false).collect()
                            emit(state { copy(isBiometricEnabled = false) })
                        }
                    }
                }

            snapshots += intents
                .filterIsInstance<Intent.ClickActionSuccessBiometricIntent>()
                .flatMapLatest {
                    flow {
                        // Saving comes first here as well. If saving fails, isBiometricEnabled
                        // stays unchanged.
                        setBiometricEnabledUseCase(true).collect()
                        emit(state { copy(isBiometricEnabled = true) })
                    }
                }

            // A plain map is enough here because the effect needs no work that a later intent
            // would have to cancel.
            snapshots += intents
                .filterIsInstance<Intent.ClickBackAppBarIntent>()
                .map { effect { Effect.NavigateBackEffect } }
        }
    }
}
