/*
 * Filters an intent flow down to change-consultant clicks by wrapping each collector in a
 * ChangeConsultantFilterCollector. Upstream work starts only on collect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeConsultantFilterFlow(private val upstream: Flow<Intent>) :
    Flow<Intent.ClickButtonChangeConsultantIntent> {

    override suspend fun collect(collector : FlowCollector<Intent.ClickButtonChangeConsultantIntent>) =
        upstream.collect(ChangeConsultantFilterCollector<Any?>(collector))
}
