/*
 * Narrows an Intent flow to ClickButtonResetCodeIntent values. Each collect call runs the source
 * flow again through a new ClickResetCodeFilter.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickResetCodeFlow(
    private val flow: Flow<Intent>
) : Flow<Intent.ClickButtonResetCodeIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonResetCodeIntent>) {
        flow.collect(ClickResetCodeFilter(collector))
    }
}
