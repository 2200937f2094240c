/*
 * Narrows an Intent flow to ClickButtonEnterCodeIntent values. Each collect call collects the
 * source flow again through a new ClickEnterCodeFilter.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickEnterCodeFlow(
    private val flow: Flow<Intent>
) : Flow<Intent.ClickButtonEnterCodeIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonEnterCodeIntent>) {
        flow.collect(ClickEnterCodeFilter(collector))
    }
}
