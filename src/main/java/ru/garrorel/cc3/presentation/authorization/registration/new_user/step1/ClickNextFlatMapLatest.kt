/*
 * Turns a next-button intent into state updates: the model's current e-mail text and _countryId
 * feed checkDuplicateEmailUseCase, each Unit it emits becomes a snapshot via SnapshotMapFlow, then
 * SignUpStartAnalyticsHandler and IndicateLoadingHandler wrap the stream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class ClickNextFlatMapLatest(private val model: RegistrationNewStep1ViewModel) {

    // Checks the entered e-mail for duplicates, showing loading while the check runs.
    suspend operator fun invoke(
        downstream: FlowCollector<StateUpdateWithEffectsType<State, Effect>>,
        it: Any?
    ) {
        // Other argument types throw ClassCastException before the check starts.
        it as Intent.ClickButtonNextIntent
        downstream.emitAll(
            SnapshotMapFlow(
                model.checkDuplicateEmailUseCase(model.currentState.emailState.text, model._countryId),
                model
            )
                .flatMapThrough(SignUpStartAnalyticsHandler(model))
                .indicateLoading(IndicateLoadingHandler(model))
        )
    }
}
