/*
 * Exposes an Intent flow as a flow of signup clicks by filtering it through SignupButtonCollector.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SignupButtonFlow(private val source: Flow<Intent>): Flow<Intent.ClickButtonSignupIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonSignupIntent>) {
        // Each collect re-subscribes to source.
        source.collect(SignupButtonCollector(collector))
    }
}
