package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transform
import ru.garrorel.cc3.domain.base.entities.main.News

// Emits an effect only when the clicked news item exists and has a link
@OptIn(ExperimentalCoroutinesApi::class)
private fun MainViewModel.clickNewsIntent(): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
	intent.filterIsInstance<Intent.ClickItemNewsIntent>()
		.transform { newsIntent ->
			(_blocks.find { it.id == newsIntent.blockId } as? News)
				?.items
				?.find { it.id == newsIntent.itemId }
				?.link
				?.let { link ->
					emit(effect(OpenBrowserLinkEffect(link)))
				}
		}
