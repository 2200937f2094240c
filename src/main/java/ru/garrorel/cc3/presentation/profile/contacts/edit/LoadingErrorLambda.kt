/*
 * Converts a loading failure into the view model's update pair, whose reducer shows the cover
 * error for that throwable.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

class LoadingErrorLambda(private val model: ContactEditViewModel) :
    Function1<Throwable, Pair<(State) -> State, List<(State) -> Effect>>>
{
    override fun invoke(error: Throwable): Pair<(State) -> State, List<(State) -> Effect>>
    {
        return model.state(CoverErrorStateLambda(error))
    }
}
