/*
 * Wraps CoverStateUpdate in model.state, e.g. true gives a Loading cover, false none.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

class ToggleCoverLoading(
    private val model: ProfileDetailsViewModel,
) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(it: Boolean) = model.state(CoverStateUpdate(it))
}
