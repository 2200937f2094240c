/*
 * Builds the action that sets the view model's cover to Loading, keeping all other state fields.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

internal class LoadingAction(
    private val model: CodePasswordAuthViewModel
) : () -> ActionDslContext<State, Effect> {
    override fun invoke(): ActionDslContext<State, Effect> = model.state { copy(coverState = State.CoverState.Loading) }
}
