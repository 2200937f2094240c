/*
 * Drops the file icon at the intent's index; an out-of-range index leaves the list unchanged.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

internal class RemoveFileUpdate(
    private val intent: Intent.ClickButtonRemoveFileIntent
) : (State) -> State {

    override fun invoke(state: State) = state.run {
        copy(filesIcons = filesIcons.filterIndexed { i, _ -> i != intent.index })
    }
}
