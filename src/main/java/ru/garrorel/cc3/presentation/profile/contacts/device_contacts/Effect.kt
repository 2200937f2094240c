/*
 * Closed set of effects that the effect functions paired with each reducer build from State.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

public sealed class Effect {
    public data object NavigateBackEffect : Effect()

    /**
     * This is the only effect that carries data: the permission name as a string.
     */
    public data class RequestPermissionEffect(
        val permission: String,
    ) : Effect()

    public data object SendResultEffect : Effect()
}
