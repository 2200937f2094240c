/*
 * Yields the search navigation effect whatever state is passed in.
 */
package ru.garrorel.cc3.presentation.main

object NavigateToSearchTransform : EffectTransform {
    override fun transform(state: State) =
        Effect.NavigateToSearchEffect
}
