/*
 * On a gender click, rebuilds the genders list from the view model's current state and emits the
 * view model's snapshot pair for it.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

class ClickItemGenderCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: RegistrationReferralStep1ViewModel,
): FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        val intent = value as Intent.ClickItemGenderIntent

        // Only the clicked gender ends up selected
        val genders = viewModel.currentState.genders.mapIndexed { index, gender ->
            gender.copy(isChecked = index == intent.index)
        }

        collector.emit(
            viewModel.snapshot(ReferralStep1GendersSnapshot(genders))
        )
    }
}
