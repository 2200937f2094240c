/*
 * Effect factory that ignores the state and always yields NavigateBackEffect.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

internal object NavigateBackAfterSendEffectProvider : (State) -> Effect by {
    Effect.NavigateBackEffect
}
