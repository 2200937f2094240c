/*
 * Exposes an Intent flow as a flow of show-password clicks by filtering it through
 * ShowPasswordButtonCollector.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowPasswordButtonFlow(private val source: Flow<Intent>): Flow<Intent.ClickButtonShowPasswordIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonShowPasswordIntent>) {
        // Each collect re-subscribes to source.
        source.collect(ShowPasswordButtonCollector(collector))
    }
}
