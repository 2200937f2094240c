/*
 * Each collect call collects the source again through ChangeTextPhoneNumberIntentCollector, so the
 * caller receives only ChangeTextPhoneNumberIntent values and nothing else.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTextPhoneNumberIntentFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(ChangeTextPhoneNumberIntentCollector(collector))
    }
}
