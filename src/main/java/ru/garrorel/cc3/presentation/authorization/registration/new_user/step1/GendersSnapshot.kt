/*
 * Snapshot step for a gender change: it queues the reducer that replaces the gender list, then the
 * clear-focus effect, on the given builder.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import ru.garrorel.cc3.presentation.base.arch.MviViewModel

class GendersSnapshot(
    private val updatedGenders: List<State.GenderViewObject>
) : (MviViewModel.SnapshotBuilder<State, Effect>) -> Unit {
    override fun invoke(snapshotBuilder: MviViewModel.SnapshotBuilder<State, Effect>) {
        snapshotBuilder.state(GendersUpdate(updatedGenders))
        snapshotBuilder.effect(GendersClearFocus)
    }

}
