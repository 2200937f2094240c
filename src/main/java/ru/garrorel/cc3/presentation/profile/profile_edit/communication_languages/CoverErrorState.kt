/*
 * Reducer that replaces the cover with an error built from the throwable's data, paired with
 * FirstBindIntent, the intent that loads the languages.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import ru.garrorel.cc3.presentation.base.extensions.getData

internal class CoverErrorState internal constructor(
    private val throwable: Throwable
) : (State) -> State {
    override fun invoke(state: State) = State.CoverState.Error(
        throwable.getData(),
        Intent.FirstBindIntent
    ).let { coverState -> state.copy(coverState = coverState) }
}
