package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackAppBarCollector(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> (Effect?)>>>,
    private val viewModel: OfficesAvailabilityListViewModel
) : FlowCollector<Intent> {
    /**
     * Every back-click maps to NavigateBackEffect. The cast throws for any other intent, so upstream
     * must be filtered first.
     */
    override suspend fun emit(value: Intent) {
        (value as Intent.ClickBackAppBarIntent).run {
            downstream.emit(
                viewModel.effect(NavigateBackEffectProvider),
            )
        }
    }
}
