package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Turns each click on the detailed information item into a state update.
class DetailedInfoFlow<T>(
    private val upstream: Flow<T>,
    private val viewModel: ProductDetailsViewModel
): Flow<Pair<State.() -> State, List<State.() -> Effect>>> by upstream.map({ value -> DetailedInfoCollector<Intent.ClickItemDetailedInformationIntent>(viewModel)(value as Intent.ClickItemDetailedInformationIntent) })
