/*
 * Turns a failure from a loading operation into a view model action. An HttpException whose code
 * equals RATE_LIMIT_EXCEEDED_CODE emits the ResetNavigation effect. Any other throwable, including
 * an HttpException with another code, puts an ErrorCoverState into the state.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import ru.garrorel.cc3.domain.base.utils.HttpException

internal class ErrorAction(
    private val model: CodePasswordAuthViewModel
) : (Throwable) -> ActionDslContext<State, Effect> {
    override fun invoke(it: Throwable): ActionDslContext<State, Effect> = when {
        // HTTP 429: too many attempts, send the user to code reset
        it is HttpException && it.code == CodePasswordAuthViewModel.RATE_LIMIT_EXCEEDED_CODE -> model.effect(
            ResetNavigation
        )
        else -> model.state(ErrorCoverState(it))
    }
}
