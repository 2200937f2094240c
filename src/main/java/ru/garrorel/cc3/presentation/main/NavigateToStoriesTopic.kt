/*
 * Turns a stories-topic click into a navigation effect that carries its topicId and ignores the
 * state.
 */
package ru.garrorel.cc3.presentation.main

private class NavigateToStoriesTopic(
    private val intent: Intent.ClickItemStoriesTopicIntent
) : (State) -> Effect {
    override fun invoke(state: State) = Effect.NavigateToStoriesEffect(intent.topicId)
}
