/*
 * Handles a link-button click by fetching the profile and emitting one effect pair for each
 * profile the fetch produces.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ClickButtonLinkFlatMap(
    private val model: RegistrationOptionsViewModel
) {
    /**
     * The intent value is not read. emitAll suspends until the profile flow completes, so the
     * caller waits for the whole fetch.
     */
    suspend operator fun invoke(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>, value: Intent.ClickButtonLinkIntent) {
        collector.emitAll(ClickButtonLinkProfileEffectFlow(model.fetchProfileUseCase(false), model))
    }
}
