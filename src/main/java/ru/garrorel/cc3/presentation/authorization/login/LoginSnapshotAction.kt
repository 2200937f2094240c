/*
 * Zero-argument action that builds the loading state/effect pair through the view model's snapshot
 * with ShowLoadingSnapshot.
 */
package ru.garrorel.cc3.presentation.authorization.login

internal class LoginSnapshotAction(private val viewModel: LoginViewModel) : () -> Pair<State.() -> State, List<State.() -> Effect>> {
    override fun invoke() = viewModel.snapshot(ShowLoadingSnapshot)

}
