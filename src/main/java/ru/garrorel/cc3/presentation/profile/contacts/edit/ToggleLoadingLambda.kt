/*
 * Maps a loading toggle to the view model's update pair, whose reducer sets or clears the Loading
 * cover.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

class ToggleLoadingLambda(private val model: ContactEditViewModel) :
    Function1<Boolean, Pair<(State) -> State, List<(State) -> Effect>>>
{
    override fun invoke(loading: Boolean): Pair<(State) -> State, List<(State) -> Effect>>
    {
        return model.state(CoverLoadingStateLambda(loading))
    }
}
