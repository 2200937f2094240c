/*
 * Reducer that shows the Loading cover while loading is true and sets the cover to null otherwise.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

class CoverLoadingStateLambda(private val loading: Boolean) : Function1<State, State>
{
    override fun invoke(state: State): State
    {
        // A false value also clears an Error cover, so the error reducer must run after loading is
        // switched off.
        val coverState = if (loading) State.CoverState.Loading else null

        return state.copy(coverState = coverState)
    }
}
