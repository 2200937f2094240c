/*
 * Effect factory that ignores its state argument and returns NavigateBackEffect.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

internal object NavigateBackEffectProvider : (State) -> Effect by {
        Effect.NavigateBackEffect
}
