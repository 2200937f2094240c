/*
 * Narrows a stream of Intent to its ChangeTextEmailIntent values, filtering each emission through
 * ChangeTextEmailFilterCollector when collected.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextEmailFlow(
    private val flow: Flow<Intent>,
) : Flow<Intent.ChangeTextEmailIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextEmailIntent>) =
        flow.collect(ChangeTextEmailFilterCollector(collector))
}
