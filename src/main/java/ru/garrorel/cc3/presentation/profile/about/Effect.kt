/*
 * One-shot navigation events for the About screen: back, support contacts, developer menu.
 */
package ru.garrorel.cc3.presentation.profile.about

internal sealed class Effect {

    data object NavigateBackEffect : Effect()

    data object NavigateToSupportContactsEffect : Effect()

    data object NavigateToDevMenuEffect : Effect()
}
