/*
 * Turns a load failure into a state update that shows the error cover built by ErrorCoverUpdate.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

internal class ErrorStateAction(
    private val model: ContactListViewModel,
) : (Throwable) -> Pair<State.() -> State, List<State.() -> Effect>> {
    override fun invoke(
        throwable: Throwable,
    ) = model.state(ErrorCoverUpdate(throwable))
}
