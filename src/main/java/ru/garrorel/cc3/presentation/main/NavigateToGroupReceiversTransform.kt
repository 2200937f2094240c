/*
 * Yields the group-receivers navigation effect whatever state is passed in.
 */
package ru.garrorel.cc3.presentation.main

object NavigateToGroupReceiversTransform : EffectTransform {
    override fun transform(state: State) =
        Effect.NavigateToGroupReceiversEffect
}
