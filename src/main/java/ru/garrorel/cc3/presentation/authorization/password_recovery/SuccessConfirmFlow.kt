/*
 * Exposes just the success-confirm button clicks of a mixed upstream as a typed flow, filtering as
 * values arrive.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessConfirmFlow(
    private val upstream: Flow<Any?>,
) : Flow<Intent.ClickButtonSuccessConfirmIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonSuccessConfirmIntent>) {
        upstream.collect(SuccessConfirmCollector(collector))
    }
}
