/*
 * Records into a snapshot builder the state change that swaps in the new genders, followed by the
 * clear-focus effect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.arch.MviViewModel

class GendersUpdatedSnapshot(
    private val updatedGenders: List<State.GenderViewObject>
) : (MviViewModel.SnapshotBuilder<State, Effect>) -> Unit {

    override fun invoke(builder: MviViewModel.SnapshotBuilder<State, Effect>) {
        builder.state(GendersUpdatedReducer(updatedGenders))
        builder.effect(ClearFocusAfterGendersMapper)
    }
}
