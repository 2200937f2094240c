/*
 * Returns the view model's effect pair for ToRestartAppAfterAction, which also yields
 * RestartAppEffect.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

class EffectRestartAppAfterAction(
    private val model: ContactDetailsViewModel
) : () -> Pair<State.() -> State, List<State.() -> Effect>> {
    override fun invoke() = model.effect(ToRestartAppAfterAction)
}
