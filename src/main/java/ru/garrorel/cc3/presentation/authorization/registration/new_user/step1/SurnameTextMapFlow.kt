/*
 * Turns an intent flow into a flow of surname strings; upstream must contain only
 * ChangeTextSurnameIntent items or collection fails.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SurnameTextMapFlow(private val flow: Flow<Intent>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(SurnameTextMapCollector(collector))
    }
}
