/*
 * Yields the quick-actions navigation effect whatever state is passed in.
 */
package ru.garrorel.cc3.presentation.main

object NavigateToQuickActionsTransform : EffectTransform {
    override fun transform(state: State) =
        Effect.NavigateToQuickActionsEffect
}
