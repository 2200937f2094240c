/*
 * Turns a loading flag into a state update that shows or clears the loading cover.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

internal class LoadingToggleAction(
    private val model: ContactListViewModel,
) : (Boolean) -> Pair<State.() -> State, List<State.() -> Effect>> {
    override fun invoke(
        loading: Boolean,
    ) = model.state(CoverLoadingUpdate(loading))
}
