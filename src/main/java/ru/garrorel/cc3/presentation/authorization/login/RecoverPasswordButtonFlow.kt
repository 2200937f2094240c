/*
 * Exposes an Intent flow as a flow of recover-password clicks by filtering it through
 * RecoverPasswordButtonCollector.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecoverPasswordButtonFlow(private val source: Flow<Intent>): Flow<Intent.ClickButtonRecoverPasswordIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonRecoverPasswordIntent>) {
        // Each collect re-subscribes to source.
        source.collect(RecoverPasswordButtonCollector(collector))
    }
}
