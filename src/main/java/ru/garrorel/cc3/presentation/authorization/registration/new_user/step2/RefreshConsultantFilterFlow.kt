/*
 * Narrows an intent flow to refresh-consultant clicks. Each collect runs the upstream through a
 * fresh RefreshConsultantFilterCollector that feeds the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshConsultantFilterFlow(private val upstream: Flow<Intent>) :
    Flow<Intent.ClickButtonRefreshConsultantIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonRefreshConsultantIntent>) =
        upstream.collect(RefreshConsultantFilterCollector<Any?>(collector))
}
