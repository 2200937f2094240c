package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Turns each dismissal of the detailed info bottom sheet into a state update.
class DismissDetailedInfoFlow<T>(
    private val upstream: Flow<T>,
    private val viewModel: ProductDetailsViewModel
): Flow<Pair<State.() -> State, List<State.() -> Effect>>> by upstream.map({ value -> DismissDetailedInfoCollector<Intent.DismissBottomSheetDetailedInfoIntent>(viewModel)(value as Intent.DismissBottomSheetDetailedInfoIntent) })
