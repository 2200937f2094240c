/*
 * Yields the support navigation effect whatever state is passed in.
 */
package ru.garrorel.cc3.presentation.main

object NavigateToSupportTransform : EffectTransform {
    override fun transform(state: State) =
        Effect.NavigateToSupportEffect
}
