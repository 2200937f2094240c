/*
 * Drives the login screen as an MVI view model: each UI intent becomes a state copy, a one-off
 * navigation effect, or a snapshot that carries both together. On first bind, the deeplink result
 * is emitted before the saved-credentials flow, which then fills the form. The login button is
 * enabled only when the login text has at least LOGIN_LENGTH characters and the password at least
 * PASSWORD_MIN_LENGTH. A login click shows loading, sends the current state's fields to the login
 * use case, logs a success event, and then either navigates or passes the failure through two
 * error handlers in order.
 */
package ru.garrorel.cc3.presentation.authorization.login

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import org.koin.core.annotation.InjectedParam
import ru.garrorel.cc3.domain.authorization.login.GetCredentialsUseCase
import ru.garrorel.cc3.domain.authorization.login.LoginUseCase
import ru.garrorel.cc3.domain.base.extensions.DeeplinkResult
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.extensions.parseDeepLink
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
     * requireNotNull throws if the screen was opened without this argument. The flag shows the app
     * bar and, inversely, hides the skip button in the initial state.
     */
    val canBack: Boolean = requireNotNull(handle.get<Boolean>(ARGUMENT_CAN_BACK))

    init {
        setup {
            initialState = State(
                isAppBarVisible = canBack,
                isSkipSingingUpButtonVisible = !canBack
            )

            // Saved credentials prefill the form; the deeplink is handled before them
            firstBindIntent {
                // onStart places the deeplink snapshot ahead of anything the credentials flow
                // emits, so a registration deeplink navigates before the form is filled.
                flatMapConcat {
                    getCredentialsUseCase()
                        .let { LoginCredentialsMapFlow(it, this@LoginViewModel) }
                        .onStart { emit(handleDeeplink(deeplink)) }
                }
            }

            intent<Intent.ChangeTextLoginIntent> {
                map {
                    state {
                        // For example, a 7-character login with a 6-character password enables the
                        // button, while a 6-character login keeps it disabled whatever the
                        // password is.
                        copy(
                            loginText = it.text,
                            isLoginButtonEnabled = it.text.length >= LOGIN_LENGTH &&
                                passwordText.length >= PASSWORD_MIN_LENGTH
                        )
                    }
                }
            }

            intent<Intent.ChangeTextPasswordIntent> {
                transform {
                    emit(
                        state {
                            // This mirrors the login check from the other side: the stored login
                            // is compared with the newly typed password.
                            copy(
                                passwordText = it.text,
                                isLoginButtonEnabled = loginText.length >= LOGIN_LENGTH &&
                                    it.text.length >= PASSWORD_MIN_LENGTH
                            )
                        }
                    )
                }
            }

            intent<Intent.ChangeCheckedRememberCredentialsIntent> {
                map { state { copy(isRememberCredentials = it.isChecked) } }
            }

            intent<Intent.ClickBackAppBarIntent> {
                map { effect { Effect.NavigateBackEffect } }
            }

            intent<Intent.ClickButtonShowPasswordIntent> {
                map {
                    state {
                        // Each click flips the current value, so two clicks return to the starting
                        // visibility.
                        copy(isPasswordVisible = !isPasswordVisible)
                    }
                }
            }

            intent<Intent.ClickButtonLoginIntent> {
                // flatMapConcat queues repeated clicks. A second click starts its request only
                // after the first request's flow completes, so two requests never run at once.
                flatMapConcat {
                    flow {
                        emit(snapshot(ShowLoadingSnapshot))
                        // Read after the loading state is emitted, so the request uses the latest
                        // typed values.
                        val login = currentState.loginText
                        val password = currentState.passwordText
                        // The remember flag is read from state at click time. Errors go first to
                        // LoginAuthErrorHandler, which gets the collector and can emit directly.
                        // Anything that handler does not absorb, including errors it throws
                        // itself, reaches the second catch, which emits the snapshot built by
                        // LoginErrorHandler.
                        loginUseCase(login, password, currentState.isRememberCredentials)
                            .flatMapThrough {
                                // The success analytics event, LoginEvent(true), is chained onto
                                // the login result before that result is mapped to navigation.
                                logAnalyticsEventUseCase(LogAnalyticsEventUseCase.Event.LoginEvent(true))
                            }
                            .map {
                                snapshot {
                                    // coverState is cleared in the same snapshot as the navigation
                                    // effect, so the loading state ends exactly when navigation is
                                    // issued.
                                    state { copy(coverState = null) }
                                    effect { Effect.NavigateToDashboardEffect }
                                }
                            }
                            .catch { error -> LoginAuthErrorHandler(logAnalyticsEventUseCase)(this, error) }
                            .catch { error -> emit(LoginErrorHandler(this@LoginViewModel)(error)) }
                            .let { emitAll(it) }
                    }
                }
            }

            intent<Intent.DismissDialogErrorIntent> {
                map {
                    // Only the error dialog is hidden. The typed text and other fields stay as
                    // they are.
                    state(HideErrorDialogState)
                }
            }

            intent<Intent.ClickButtonSignupIntent> {
                map {
                    snapshot { effect { Effect.NavigateToRegistrationEffect } }
                }
            }

            intent<Intent.ClickButtonRecoverPasswordIntent> {
                map {
                    snapshot { effect { Effect.NavigateToPasswordRecoveryEffect } }
                }
            }

            intent<Intent.ClickButtonSkipSigningUpIntent> {
                map {
                    // Skipping goes to the dashboard directly, without calling the login use case.
                    snapshot { effect { Effect.NavigateToDashboardEffect } }
                }
            }
        }
    }

    /**
     * A registration link navigates, unknown and web links change nothing, and any other
     * recognized link hides the skip button.
     */
    fun handleDeeplink(deeplink: String) = snapshot {
        when (deeplink.parseDeepLink()) {
            is DeeplinkResult.Registration -> effect { Effect.NavigateToRegistrationEffect }
            is DeeplinkResult.Unknown, is DeeplinkResult.Web -> this@LoginViewModel.emptySnapshot()
            else -> state { copy(isSkipSingingUpButtonVisible = false) }
        }
    }

    companion object {
        /**
         * This is the SavedStateHandle key that canBack reads.
         */
        const val ARGUMENT_CAN_BACK = "can_back"

        const val LOGIN_LENGTH = 7

        const val PASSWORD_MIN_LENGTH = 6

        val AUTH_CODES = listOf(401, 404, 406)
    }
}
