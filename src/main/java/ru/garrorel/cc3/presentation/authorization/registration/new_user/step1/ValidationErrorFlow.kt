/*
 * Adapts a stream of validator sets into surname-error StateUpdates, each collect call
 * re-collecting the source with a new ValidationErrorCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ValidationErrorFlow(
    private val source: Flow<Set<Any>>,
    private val model: RegistrationNewStep1ViewModel
): Flow<StateUpdate> {
    override suspend fun collect(collector: FlowCollector<StateUpdate>) {
        source.collect(ValidationErrorCollector(collector, model))
    }
}
