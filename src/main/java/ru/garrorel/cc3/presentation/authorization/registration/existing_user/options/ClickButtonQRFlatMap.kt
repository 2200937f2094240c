/*
 * Handles a QR-button click by fetching the profile. For each profile it emits a state-change
 * pair, where the link button emits an effect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class ClickButtonQRFlatMap(
    private val model: RegistrationOptionsViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>, value: Intent.ClickButtonQRIntent) {
        // The map builds the same pair through model.state as ClickButtonQRProfileStateCollector
        // does.
        collector.emitAll(model.fetchProfileUseCase(false).map { profile ->
            model.state(ClickButtonQRProfileState(model,profile))
        })
    }
}
