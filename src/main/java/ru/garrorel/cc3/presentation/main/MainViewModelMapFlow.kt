/*
 * Maps authorize-button clicks to a navigate-to-Authorize effect while the state is Loading.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile

/**
 * The first intent arriving outside Loading ends this flow for good.
 */
@OptIn(ExperimentalCoroutinesApi::class)
private fun MainViewModel.clickAuthorizeIntent(): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
	intent.takeWhile { _state.value is State.Loading }
		.filter { it is Intent.ClickButtonAuthorizeIntent }
		.map { effect(MainViewModelNavigateEffect(Destination.Authorize)) }
