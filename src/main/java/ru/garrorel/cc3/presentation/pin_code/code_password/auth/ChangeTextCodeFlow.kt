/*
 * Narrows an Intent flow to ChangeTextCodeIntent values. Each collect call collects the source
 * flow again through a new ChangeTextCodeFilter.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTextCodeFlow(
    private val flow: Flow<Intent>
) : Flow<Intent.ChangeTextCodeIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextCodeIntent>) {
        flow.collect(ChangeTextCodeFilter(collector))
    }
}
