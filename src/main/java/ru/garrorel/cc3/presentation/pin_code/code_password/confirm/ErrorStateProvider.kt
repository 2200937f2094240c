/*
 * Turns a failure of the submission into an error-cover reducer, wrapped by the view model into
 * the reducer-and-effects pair that the loading pipeline expects.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

internal class ErrorStateProvider(
    private val viewModel: CodePasswordConfirmViewModel,
    private val intent: Intent.ChangeTextCodeIntent
) : (Throwable) -> (Pair<(State) -> State, List<(State) -> Effect>>) {
    override fun invoke(throwable: Throwable): Pair<(State) -> State, List<(State) -> Effect>> =
        viewModel.state(ErrorStateFunction(throwable, intent))
}
