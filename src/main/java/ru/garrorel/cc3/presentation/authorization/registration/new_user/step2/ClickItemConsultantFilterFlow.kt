/*
 * Exposes only the ClickItemConsultantIntent values of an Intent flow, filtered by
 * ClickItemConsultantFilterCollector on each collection.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickItemConsultantFilterFlow(private val source: Flow<Intent>) : Flow<Intent.ClickItemConsultantIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickItemConsultantIntent>) {
        // A new filtering collector is made per collect call, so separate collections share no
        // state here.
        source.collect(ClickItemConsultantFilterCollector(collector))
    }
}
