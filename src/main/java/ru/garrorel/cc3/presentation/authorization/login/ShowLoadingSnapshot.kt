/*
 * Fills a snapshot builder for a login attempt in progress: it registers the hide-keyboard effect
 * and the loading-cover state change, and is used by LoginSnapshotAction.
 */
package ru.garrorel.cc3.presentation.authorization.login

import ru.garrorel.cc3.presentation.base.arch.MviViewModel

internal object ShowLoadingSnapshot : (MviViewModel.SnapshotBuilder<State, Effect>) -> Unit {
    override fun invoke(snapshot: MviViewModel.SnapshotBuilder<State, Effect>) {
        snapshot.effect(ToHideKeyboardEffect)
        snapshot.state(ShowCoverLoadingState)
    }
}
