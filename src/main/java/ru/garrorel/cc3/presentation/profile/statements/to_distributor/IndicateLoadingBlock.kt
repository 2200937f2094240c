/*
 * Configures the loading builder for the confirm request by binding its toggle to
 * CoverLoadingAction and its error callback to ErrorHandler, both built on the same view model.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class IndicateLoadingBlock(private val viewModel: StatementToDistributorViewModel) : Function1<LoadingBuilder<Pair<Function1<State, State>, List<Function1<State, Effect>>>>, Unit> {
    override operator fun invoke(indicateLoading: LoadingBuilder<Pair<Function1<State, State>, List<Function1<State, Effect>>>>) {
        indicateLoading.toggle(CoverLoadingAction(viewModel))
        indicateLoading.error(ErrorHandler(viewModel))
    }
}
