/*
 * Presents the keyboard done action as its own flow by collecting the upstream Intent flow through
 * KeyboardActionDoneCollector on every collect call.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KeyboardActionDoneFlow(private val flow: Flow<Intent>) : Flow<Intent.KeyboardActionDoneIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.KeyboardActionDoneIntent>) = flow.collect(KeyboardActionDoneCollector(collector))
}
