/*
 * Effect factory that ignores the state and always returns SendResultEffect.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

internal object SendResultEffectProvider : (State) -> Effect by {
    Effect.SendResultEffect
}
