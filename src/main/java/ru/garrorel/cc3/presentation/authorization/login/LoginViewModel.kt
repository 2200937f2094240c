package ru.garrorel.cc3.presentation.authorization.login

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import org.koin.core.annotation.InjectedParam
import ru.garrorel.cc3.domain.authorization.login.GetCredentialsUseCase
import ru.garrorel.cc3.domain.authorization.login.LoginUseCase
import ru.garrorel.cc3.domain.base.extensions.DeeplinkResult
import ru.garrorel.cc3.domain.base.extensions.parseDeepLink
import ru.garrorel.cc3.domain.base.usecases.analytics.AnalyticEvent
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@KoinViewModel
class LoginViewModel(
    handle: SavedStateHandle,
    @InjectedParam deeplink: String,
    getCredentialsUseCase: GetCredentialsUseCase,
    loginUseCase: LoginUseCase,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Throws if the caller did not put ARGUMENT_CAN_BACK into the arguments, so every navigation
     * to this screen must supply it.
     */
    private val canBack: Boolean = requireNotNull(handle.get<Boolean>(ARGUMENT_CAN_BACK))

    init {
        setup {
            setInitialState(
                State(
                    canBack = canBack,
                    isVisibleNeedCredentials = !canBack
                )
            )

            // Saved credentials prefill the form; the deeplink is handled before them
            firstBindIntent {
                flatMapConcat {
                    getCredentialsUseCase.execute()
                        .map {
                            state {
                                // Prefill happens only when both stored login and password are
                                // non-empty; otherwise the fields keep their values and both are
                                // marked invalid.
                                if (it.first.isNotEmpty() && it.second.isNotEmpty()) {
                                    copy(
                                        login = it.first,
                                        password = it.second,
                                        isValidLogin = true,
                                        isValidPassword = true,
                                        snackbarType = null
                                    )
                                } else {
                                    copy(
                                        isValidLogin = false,
                                        isValidPassword = false,
                                        snackbarType = null
                                    )
                                }
                            }
                        }
                        .onStart { emit(handleDeeplink(deeplink)) }
                }
            }

            intent<Intent.StateIntent.NewLogin> {
                map {
                    state {
                        copy(
                            login = it.login,
                            isValidLogin = it.login.length >= LOGIN_LENGTH,
                            snackbarType = null
                        )
                    }
                }
            }

            intent<Intent.StateIntent.NewPassword> {
                transform {
                    emit(
                        state {
                            copy(
                                password = it.password,
                                isValidPassword = it.password.length >= PASSWORD_MIN_LENGTH,
                                snackbarType = null
                            )
                        }
                    )
                }
            }

            intent<Intent.StateIntent.IsReadyToShow> {
                // Only a true readiness event clears loading; false events are dropped.
                filter { it.isReadyToShow }
                    .transform { emit(state { copy(isLoading = false) }) }
            }

            intent<Intent.TapIntent.Back> {
                // Navigation is a side effect only; nothing is emitted to state.
                onEach { navigateBack() }
                    .ignoreElements()
            }

            intent<Intent.StateIntent.PasswordChanges> {
                map {
                    state {
                        copy(isVisiblePassword = it.isVisible, snackbarType = null)
                    }
                }
            }

            intent<Intent.TapIntent.Login> {
                // flatMapConcat queues repeated taps, so a second login starts only after the
                // first one finishes.
                flatMapConcat {
                    flow {
                        emit(state { copy(isLoading = true, snackbarType = null) })
                        // Read after the loading state is emitted, so the request uses the latest
                        // typed values; a null field is sent as an empty string.
                        val login = currentState.login.orEmpty()
                        val password = currentState.password.orEmpty()
                        loginUseCase.execute(LoginUseCase.Params(login, password)).fold(
                            onSuccess = { user ->
                                logAnalyticsEventUseCase.execute(
                                    LogAnalyticsEventUseCase.Params(
                                        event = AnalyticEvent.LoginAnalyticsEvent(
                                            login = user.fullName,
                                            company = user.firmName
                                        )
                                    )
                                )
                                emit(
                                    snapshot {
                                        // Sent as one snapshot so loading is cleared in the same
                                        // update that triggers navigation to the dashboard.
                                        state { copy(isLoading = false) }
                                        effect { Effect.NavigateToDashboardEffect }
                                    }
                                )
                            },
                            onFailure = { error ->
                                emit(state { copy(isLoading = false, snackbarMessage = error.message) })
                            }
                        )
                    }
                }
            }

            intent<Intent.TapIntent.HideSnackbar> {
                map {
                    state { copy(snackbarMessage = null, snackbarType = null) }
                }
            }

            intent<Intent.TapIntent.Registration> {
                map {
                    snapshot { effect { Effect.NavigateToRegistrationEffect } }
                }
            }

            intent<Intent.TapIntent.ForgotPassword> {
                map {
                    snapshot { effect { Effect.NavigateToForgotPasswordEffect } }
                }
            }

            intent<Intent.TapIntent.ServerAddress> {
                map {
                    snapshot { effect { Effect.NavigateToServerAddressEffect } }
                }
            }

            intent<Intent.TapIntent.Support> {
                map {
                    snapshot { effect { Effect.NavigateToSupportEffect } }
                }
            }
        }
    }

    /**
     * A registration link navigates, unknown and web links change nothing, and any other
     * recognized link hides the credentials hint.
     */
    fun handleDeeplink(deeplink: String) = snapshot {
        when (parseDeepLink(deeplink)) {
            is DeeplinkResult.Registration -> effect { Effect.NavigateToRegistrationEffect }
            is DeeplinkResult.Unknown, is DeeplinkResult.Web -> this@LoginViewModel.emptySnapshot()
            else -> state { copy(isVisibleNeedCredentials = false) }
        }
    }

    companion object {
        const val ARGUMENT_CAN_BACK = "can_back"

        const val LOGIN_LENGTH = 7

        const val PASSWORD_MIN_LENGTH = 6

        val AUTH_CODES = listOf(401, 404, 406)
    }
}
