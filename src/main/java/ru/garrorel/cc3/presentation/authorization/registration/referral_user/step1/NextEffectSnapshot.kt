/*
 * Adds one effect to the snapshot: a NavigateNextEffectBuilder that turns the state it is given
 * into a NavigateNextEffect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import ru.garrorel.cc3.presentation.base.arch.MviViewModel

class NextEffectSnapshot(
	private val viewModel: RegistrationReferralStep1ViewModel,
) : (MviViewModel.SnapshotBuilder<State, Effect>) -> Unit {
	override fun invoke(snapshot: MviViewModel.SnapshotBuilder<State, Effect>) {
		snapshot.effect(
			NavigateNextEffectBuilder(viewModel)
		)
	}
}
