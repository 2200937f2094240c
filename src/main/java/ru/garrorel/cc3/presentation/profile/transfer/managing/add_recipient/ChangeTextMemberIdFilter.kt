/*
 * Narrows an Intent flow to ChangeTextMemberIdIntent values by collecting the source through
 * ChangeTextMemberIdFilterCollector, which drops every other intent type.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTextMemberIdFilter(
    private val source: Flow<Intent>,
) : Flow<Intent.ChangeTextMemberIdIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextMemberIdIntent>) {
        source.collect(ChangeTextMemberIdFilterCollector(collector))
    }
}
