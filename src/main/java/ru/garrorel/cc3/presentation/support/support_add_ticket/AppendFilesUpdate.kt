/*
 * Adds new file icons to the end of the view model's current icon list, not the list in the state
 * it is given.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

internal class AppendFilesUpdate(
    private val viewModel: SupportAddTicketViewModel,
    private val filesIcons: List<Any>,
) : (State) -> State {

    override fun invoke(state: State) =
        state.copy(filesIcons = viewModel.currentState.filesIcons + filesIcons)
}
