/*
 * Builds the view model's state result for the loading phase by passing LoadingStateMapper to
 * viewModel.state.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

internal class LoadingStateAction(private val viewModel: PinCodeAuthViewModel) : () -> Pair<((State) -> State), List<((State) -> Effect)>> {

    override fun invoke(): Pair<((State) -> State), List<((State) -> Effect)>> = viewModel.state(LoadingStateMapper)
}
