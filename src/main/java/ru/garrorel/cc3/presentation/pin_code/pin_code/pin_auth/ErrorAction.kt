/*
 * Turns a failure into the view model's state result by passing viewModel.state an
 * ErrorStateMapper built from the throwable.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

internal class ErrorAction(private val viewModel: PinCodeAuthViewModel) : (Throwable) -> Pair<((State) -> State), List<((State) -> Effect)>> {

    override fun invoke(throwable: Throwable): Pair<((State) -> State), List<((State) -> Effect)>> = viewModel.state(ErrorStateMapper(throwable))
}
