/*
 * Adapts a collector of sign-up intents into a collector of any Intent for an upstream flow.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only [Intent.ClickButtonSignUpIntent] values on to [collector].
 * */
class ClickSignUpFilter(
    private val collector: FlowCollector<Intent.ClickButtonSignUpIntent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // A match suspends until the downstream collector returns, so a slow consumer also slows
        // the upstream flow.
        if (value is Intent.ClickButtonSignUpIntent) collector.emit(
            value = value
        )
    }
}
