package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one reducer and effect list pair per back click, without merging repeated clicks.
 */
class ClickBackAppBarEffectCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ContactEditViewModel,
) : FlowCollector<Intent.ClickBackAppBarIntent> {
    // The intent carries no data; the effect is the same for every click.
    override suspend fun emit(value: Intent.ClickBackAppBarIntent) =
        collector.emit(viewModel.effect(NavigateBackEffectMapper))
}
