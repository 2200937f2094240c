/*
 * Lets a collector of sign-in intents stand where a collector of any Intent is expected.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only [Intent.ClickButtonSignInIntent] values on to [collector].
 * */
class ClickSignInFilter(
    private val collector: FlowCollector<Intent.ClickButtonSignInIntent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // The is-check smart-casts value to the sign-in type. Nothing is emitted for other
        // intents.
        if (value is Intent.ClickButtonSignInIntent) collector.emit(
            value = value
        )
    }
}
