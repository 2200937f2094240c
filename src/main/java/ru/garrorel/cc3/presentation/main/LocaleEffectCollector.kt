package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

class LocaleEffectCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: MainViewModel
): FlowCollector<Intent.ClickButtonLocaleIntent> {
    /**
     * Emits exactly one pair per click, in click order; the next click waits until downstream
     * accepts it.
     */
    override suspend fun emit(
        value: Intent.ClickButtonLocaleIntent
    ) {
        // Each locale click is mapped to the view model's locale effect; the intent itself is not used
        downstream.emit(
            value = viewModel.effect { Effect.NavigateToLocaleEffect }
        )
    }
}
