/*
 * Supplies the loading-cover reducer, wrapped by the view model into the reducer-and-effects pair
 * used by the loading handler.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

internal class LoadingStateProvider(
    private val viewModel: CodePasswordConfirmViewModel
) : () -> (Pair<(State) -> State, List<(State) -> Effect>>) {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> {
        return viewModel.state(LoadingStateFunction)
    }
}
