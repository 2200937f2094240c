package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.FlowCollector

/**
 * Сборничек [collector] функильников, выполняемых при клике на стрелочку назад в тулбаре
 */
class BackAppBarCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: PhoneEditViewModel
) : FlowCollector<Intent.ClickBackAppBarIntent> {
    /**
     * The intent's fields are never read; each click emits one item, and repeated clicks are not
     * merged.
     */
    override suspend fun emit(value: Intent.ClickBackAppBarIntent) {
        collector.emit(
            value = viewModel.effect { Effect.NavigateBackEffect }
        )
    }
}
