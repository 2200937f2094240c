/*
 * Configures a LoadingBuilder for this view model: the loading hook gets a LoadingStateAction and
 * the error hook gets an ErrorAction, and both build their results through viewModel.state.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

private class IndicateLoadingHandler(private val viewModel: PinCodeAuthViewModel) : (
    LoadingBuilder<Pair<((State) -> State), List<((State) -> Effect)>>>
) -> Unit {

    override fun invoke(indicator: LoadingBuilder<Pair<((State) -> State), List<((State) -> Effect)>>>) {
        indicator.loading(LoadingStateAction(viewModel))
        indicator.error(ErrorAction(viewModel))
    }
}
