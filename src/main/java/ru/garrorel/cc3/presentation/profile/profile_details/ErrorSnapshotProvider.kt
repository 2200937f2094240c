/*
 * Ignores the throwable, so every failure maps to model.snapshot with ErrorSnapshotSetup.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

class ErrorSnapshotProvider(
    private val model: ProfileDetailsViewModel,
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(it: Throwable) = model.snapshot(ErrorSnapshotSetup)
}
