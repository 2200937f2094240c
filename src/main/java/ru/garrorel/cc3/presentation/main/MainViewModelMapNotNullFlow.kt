/*
 * Routes banner carousel clicks through handleDeeplink and emits its result as an effect pair.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull

/**
 * Clicks for which handleDeeplink returns null emit nothing.
 */
@OptIn(ExperimentalCoroutinesApi::class)
private fun MainViewModel.clickCarouselIntent(): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
	intent.filterIsInstance<Intent.ClickButtonBannerCarouselIntent>()
		.mapNotNull { clickCarouselIntent ->
			handleDeeplink(clickCarouselIntent.link)
		}
