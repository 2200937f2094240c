/*
 * Registers NavigateNextEffectFactory as an effect on the snapshot builder. No state reducer is
 * added here.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import ru.garrorel.cc3.presentation.base.arch.MviViewModel

class NavigateNextSnapshotBuilder(
    private val model: RegistrationNewStep1ViewModel
) : (MviViewModel.SnapshotBuilder<State, Effect>) -> Unit {

    override fun invoke(builder: MviViewModel.SnapshotBuilder<State, Effect>) {
        builder.effect(NavigateNextEffectFactory(model))
    }
}
