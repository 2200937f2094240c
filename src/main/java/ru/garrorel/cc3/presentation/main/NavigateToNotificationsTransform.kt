/*
 * Yields the notifications navigation effect whatever state is passed in.
 */
package ru.garrorel.cc3.presentation.main

object NavigateToNotificationsTransform : EffectTransform {
    override fun transform(state: State) =
        Effect.NavigateToNotificationsEffect
}
