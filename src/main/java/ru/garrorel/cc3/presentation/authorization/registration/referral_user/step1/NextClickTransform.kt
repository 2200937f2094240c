/*
 * Handles a next-button click by passing the current e-mail text and country id to the
 * duplicate-e-mail check, mapping its results to state/effects pairs with loading indication, and
 * emitting them to the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

/** On a next-button click, checks the entered e-mail for duplicates and emits the result. */
class NextClickTransform(
    private val model: RegistrationReferralStep1ViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>, value: Any?) {
        val inputIntent = value as Intent.ClickButtonNextIntent
        val variable = model.checkDuplicateEmailUseCase.invoke(
            model.currentState.emailState.text,
            model._countryId
        )
        val flow = NextClickEmailCheckFlow(variable, model).indicateLoading(LoadingIndicatorBuilder(model))
        // emitAll suspends until the check flow completes.
        collector.emitAll(flow)
    }
}
