/*
 * Wraps an Intent flow so that collecting it yields only ChangeCheckedPhoneNumberIntent values,
 * filtered by ChangeCheckedPhoneNumberFilterCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeCheckedPhoneNumberFilterFlow(private val source: Flow<Intent>) : Flow<Intent.ChangeCheckedPhoneNumberIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeCheckedPhoneNumberIntent>) {
        // Each collect call collects source anew, wrapping the caller's collector in a fresh
        // filter.
        source.collect(ChangeCheckedPhoneNumberFilterCollector(collector))
    }
}
