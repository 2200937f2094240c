package ru.garrorel.cc3.presentation.profile.contacts.labels

/**
 * Ignores the state; an app bar back click always navigates back.
 */
fun BackAppBarEffectLambda(state: State): Effect = Effect.NavigateBackEffect
