/*
 * Exposes an Intent flow as a flow of remember-credentials checkbox changes by filtering it
 * through RememberCredentialsChangeCollector.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RememberCredentialsChangeFlow(private val source: Flow<Intent>): Flow<Intent.ChangeCheckedRememberCredentialsIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeCheckedRememberCredentialsIntent>) {
        // Each collect re-subscribes to source.
        source.collect(RememberCredentialsChangeCollector(collector))
    }
}
