/*
 * Turns each product carousel item click into a ProductCarouselClickEffect wrapping the whole
 * intent.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
private fun MainViewModel.productCarouselIntent(): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
	intent.filterIsInstance<Intent.ClickItemProductsCarouselIntent>()
		.map {
			// No state check applies, so clicks emit in any state.
			effect(ProductCarouselClickEffect(it))
		}
