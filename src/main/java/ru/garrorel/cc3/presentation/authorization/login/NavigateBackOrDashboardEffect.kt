/*
 * Picks back navigation when the view model's canBack is true, otherwise the dashboard; the state
 * argument is ignored.
 */
package ru.garrorel.cc3.presentation.authorization.login

internal class NavigateBackOrDashboardEffect(private val viewModel: LoginViewModel) : (State) -> Effect {
    override fun invoke(state: State): Effect =
        if (viewModel.canBack) Effect.NavigateBackEffect else Effect.NavigateToDashboardEffect
}
