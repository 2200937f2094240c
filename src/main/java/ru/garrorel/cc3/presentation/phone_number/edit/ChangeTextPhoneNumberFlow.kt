/*
 * A cold flow that, on each collect, collects the upstream intent flow through a collector that
 * passes on only phone-number text changes.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTextPhoneNumberFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ChangeTextPhoneNumberIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextPhoneNumberIntent>) {
        upstream.collect(ChangeTextPhoneNumberFlowCollector(collector))
    }
}
