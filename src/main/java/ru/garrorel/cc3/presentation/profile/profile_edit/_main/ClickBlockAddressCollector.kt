/*
 * Maps each collected value to the pair that model.effect builds from a new address effect, then
 * emits that pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

class ClickBlockAddressCollector<T>(private val downstream: FlowCollector<Pair<(State.() -> State), List<(State.() -> Effect)>>>,
														 private val model: ProfileEditViewModel) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// A value that is not this intent type throws ClassCastException.
		val typedValue = value as Intent.ClickBlockAddressIntent
		val pair = model.effect(ProfileEditViewModelAddressEffect(viewModel = model))
		downstream.emit(pair)
	}
}
