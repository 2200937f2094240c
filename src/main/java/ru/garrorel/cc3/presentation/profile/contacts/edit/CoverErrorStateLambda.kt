/*
 * Reducer that replaces the cover state with an error built from the throwable, whose retry sends
 * FirstBindIntent again.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import ru.garrorel.cc3.presentation.base.extensions.getData

class CoverErrorStateLambda(private val throwable: Throwable) : Function1<State, State>
{
    override fun invoke(state: State): State
    {
        return state.copy(
            coverState = State.CoverState.Error(
                errorData = throwable.getData(),
                retryIntent = Intent.FirstBindIntent
            )
        )
    }
}
