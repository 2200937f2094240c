/*
 * Maps an intent flow to the patronymic text it carries. The upstream is collected through
 * PatronymicTextCollector each time this flow is collected.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PatronymicTextFlow(
    private val upstream: Flow<Intent>
) : Flow<String> {

    override suspend fun collect(
        collector: FlowCollector<String>
    ) {
        upstream.collect(PatronymicTextCollector(collector = collector))
    }
}
