/*
 * Maps each stories topic click intent to a navigation effect that carries the intent's topic id.
 * The pair built by the model is then emitted downstream.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

class ClickTopicCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: MainViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val intent = value as Intent.ClickItemStoriesTopicIntent
        collector.emit(
            model.effect {
                Effect.NavigateToStoriesEffect(intent.topicId)
            }
        )
    }
}
