/*
 * Narrows a flow of Intent to ClickButtonPhoneIntent values, wrapping the downstream collector in
 * ClickButtonPhoneFilterCollector each time it is collected.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonPhoneFlow(
    private val flow: Flow<Intent>,
) : Flow<Intent.ClickButtonPhoneIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonPhoneIntent>) =
        flow.collect(ClickButtonPhoneFilterCollector(collector))
}
