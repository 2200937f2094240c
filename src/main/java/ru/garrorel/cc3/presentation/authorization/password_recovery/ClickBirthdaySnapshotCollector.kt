/*
 * Turns every birthday click intent into the pair that viewModel.snapshot returns for
 * ShowDateDialogSnapshot and emits it downstream.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

internal class ClickBirthdaySnapshotCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: PasswordRecoveryViewModel
) : FlowCollector<Intent.ClickBirthdayIntent> {
    override suspend fun emit(
        value: Intent.ClickBirthdayIntent
    ) {
        // The intent's contents are not read, so every click passes the same argument and repeated
        // clicks emit repeatedly.
        downstream.emit(viewModel.snapshot(ShowDateDialogSnapshot))
    }
}
