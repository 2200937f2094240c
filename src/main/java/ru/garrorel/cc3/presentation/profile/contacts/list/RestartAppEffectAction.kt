/*
 * Produces an effect update carrying Effect.RestartAppEffect; the view model passes it to
 * handleUnauthorizedError.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

internal class RestartAppEffectAction(
    private val model: ContactListViewModel,
) : () -> Pair<State.() -> State, List<State.() -> Effect>> {
    override fun invoke() = model.effect(RestartAppEffectSelector)
}
