/*
 * Configures the loading wrapper for the balance load. Loading changes go to ToggleLoadingHandler
 * and failures go to BalanceErrorHandler, and both are bound to the same view model.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class IndicateLoadingBlock(private val viewModel: TransferAccountViewModel) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {

    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        indicateLoading.toggle(ToggleLoadingHandler(viewModel))
        indicateLoading.error(BalanceErrorHandler(viewModel))
    }
}
