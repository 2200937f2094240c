/*
 * Provides a stream of keyboard next actions: collecting it collects the source Intent flow, and
 * KeyboardActionNextCollector drops every other intent type.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KeyboardActionNextFlow(private val flow: Flow<Intent>) : Flow<Intent.KeyboardActionNextIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.KeyboardActionNextIntent>) = flow.collect(KeyboardActionNextCollector(collector))
}
