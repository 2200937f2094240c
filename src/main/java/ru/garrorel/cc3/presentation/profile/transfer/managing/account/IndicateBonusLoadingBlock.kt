package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

/**
 * Bonus variant: loading goes through CoverStateUpdate, and errors become ErrorBonusTransfer
 * covers, not ErrorDefault.
 */
internal class IndicateBonusLoadingBlock(private val viewModel: TransferAccountViewModel) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {

    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        indicateLoading.toggle(ToggleLoadingAction(viewModel))
        indicateLoading.error(BonusErrorHandler(viewModel))
    }
}
