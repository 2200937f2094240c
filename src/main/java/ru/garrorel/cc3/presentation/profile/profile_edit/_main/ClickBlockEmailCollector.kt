/*
 * Maps each collected value to the pair that model.effect builds from a new email effect, then
 * emits it downstream.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

class ClickBlockEmailCollector<T>(private val downstream: FlowCollector<Pair<(State.() -> State), List<(State.() -> Effect)>>>,
														 private val model: ProfileEditViewModel) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// Any other intent type throws ClassCastException here.
		val typedValue = value as Intent.ClickBlockEmailIntent
		val pair = model.effect(ProfileEditViewModelEmailEffect(viewModel = model))
		downstream.emit(pair)
	}
}
