package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Turns each checked price change into a state update.
class ChangeCheckedPriceStateFlow<T>(
    private val upstream: Flow<T>,
    private val viewModel: ProductDetailsViewModel
): Flow<Pair<State.() -> State, List<State.() -> Effect>>> by upstream.map({ value -> ChangeCheckedPriceStateMapper<Intent.ChangeCheckedPriceIntent>(viewModel)(value as Intent.ChangeCheckedPriceIntent) })
