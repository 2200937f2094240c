/*
 * Returns the view model's effect pair for ToRestartApp, which yields RestartAppEffect.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

class EffectRestartApp(
    private val model: ContactDetailsViewModel
) : () -> Pair<State.() -> State, List<State.() -> Effect>> {
    override fun invoke() = model.effect(ToRestartApp)
}
