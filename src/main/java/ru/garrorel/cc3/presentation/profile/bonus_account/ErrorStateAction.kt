/*
 * Turns a loading failure into a state-only result that applies ErrorCoverUpdate.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

internal class ErrorStateAction(private val model: BonusAccountViewModel) :
    (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(error: Throwable) = model.state(ErrorCoverUpdate(error))
}
