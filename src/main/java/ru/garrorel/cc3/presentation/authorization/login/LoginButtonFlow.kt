/*
 * Exposes an Intent flow as a flow of login clicks by filtering it through LoginButtonCollector.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginButtonFlow(private val source: Flow<Intent>): Flow<Intent.ClickButtonLoginIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonLoginIntent>) {
        // Each collect subscribes to source anew, so every collector gets its own filter.
        source.collect(LoginButtonCollector(collector))
    }
}
