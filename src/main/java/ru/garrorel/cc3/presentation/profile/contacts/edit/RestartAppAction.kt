/*
 * When invoked, it asks the view model to wrap RestartAppEffectLambda into an update pair.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

class RestartAppAction(private val model: ContactEditViewModel) : () -> Pair<(State) -> State, List<(State) -> Effect>>
{
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>>
    {
        return model.effect(RestartAppEffectLambda)
    }
}
