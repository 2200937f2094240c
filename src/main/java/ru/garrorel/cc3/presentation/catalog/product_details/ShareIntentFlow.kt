package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Turns each incoming share click into the view model's share effect.
class ShareIntentFlow<T>(
    private val upstream: Flow<T>,
    private val viewModel: ProductDetailsViewModel
): Flow<Pair<State.() -> State, List<State.() -> Effect>>> by upstream.map({ value -> ShareIntentCollector<Intent.ClickActionShareIntent>(viewModel)(value as Intent.ClickActionShareIntent) })
