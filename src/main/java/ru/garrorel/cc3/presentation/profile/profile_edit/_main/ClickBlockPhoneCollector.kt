/*
 * Maps each collected value to the pair that model.effect builds from a new phone effect, then
 * emits it downstream.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

class ClickBlockPhoneCollector<T>(private val downstream: FlowCollector<Pair<(State.() -> State), List<(State.() -> Effect)>>>,
														private val model: ProfileEditViewModel) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// Any other intent type throws ClassCastException here.
		val typedValue = value as Intent.ClickBlockPhoneIntent
		val pair = model.effect(ProfileEditViewModelPhoneEffect(viewModel = model))
		downstream.emit(pair)
	}
}
