/*
 * Reducer that selects the tab whose index the click intent carries.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

class SelectTabState(
    private val intent: Intent.ClickTabIntent
) : (State) -> State {

    override fun invoke(state: State) = state.copy(
        selectedTab = State.Tab.fromIndex(intent.index)
    )
}
