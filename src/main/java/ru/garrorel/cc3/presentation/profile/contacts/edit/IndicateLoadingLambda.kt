/*
 * Wires a loading builder so that loading toggles become cover Loading updates and failures become
 * cover Error updates, both built through the view model.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

class IndicateLoadingLambda(private val model: ContactEditViewModel) :
    Function1<LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>, Unit>
{
    override fun invoke(builder: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>)
    {
        builder.toggle(ToggleLoadingLambda(model))
        builder.error(LoadingErrorLambda(model))
    }
}
