/*
 * Builds the step-one state stream when invoked. It asks the view model's use case for the phone
 * mask, locale and consultant, wraps that flow in a state flow, and re-emits every element into
 * the given collector. The Unit argument is ignored.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ReferralStep1LatestTransform(private val viewModel: RegistrationReferralStep1ViewModel,
                                   private val handle: SavedStateHandle): suspend (FlowCollector<Pair<State.() -> State,
        List<State.() -> Effect>>>, Unit) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Pair<State.() -> State,
            List<State.() -> Effect>>>, unit: Unit) {
        val flow = viewModel.let {
            // The stored country is only reused when returning to fix field errors
            val countryId = if (viewModel.isErrorField) viewModel._countryId else ""
            ReferralStep1StateFlow(
                    it.getPhoneMaskLocaleAndConsultantUseCase(countryId, viewModel._consultantId),
                    viewModel,
                    handle
            )
        }
        // This suspends until the use-case flow completes, so the caller's collector receives each
        // mapped pair in order.
        collector.emitAll(flow)
    }
}
