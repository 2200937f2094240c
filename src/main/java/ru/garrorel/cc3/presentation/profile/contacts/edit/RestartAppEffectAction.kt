/*
 * Produces the view model's effect update that emits the restart-app effect through
 * RestartAppEffectMapper.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

class RestartAppEffectAction(private val model: ContactEditViewModel) :
    () -> Pair<State.() -> State, List<State.() -> Effect>> {

    override fun invoke(): Pair<State.() -> State, List<State.() -> Effect>> {
        return model.effect(RestartAppEffectMapper)
    }
}
