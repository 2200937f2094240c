/*
 * Filters an upstream Intent flow down to LoseFocusPatronymicIntent values; the flow is cold, so
 * each collector re-collects the source and gets matches in order.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoseFocusPatronymicIntentFlow(
    private val flow: Flow<Intent>
) : Flow<Intent.LoseFocusPatronymicIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.LoseFocusPatronymicIntent>) {
        flow.collect {
            if (it is Intent.LoseFocusPatronymicIntent) {
                collector.emit(it)
            }
        }
    }
}
