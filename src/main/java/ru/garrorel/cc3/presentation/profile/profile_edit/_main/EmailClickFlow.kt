/*
 * Filters an upstream flow to Intent.ClickBlockEmailIntent values, re-collecting upstream through
 * a new EmailClickCollector per collect.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EmailClickFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) = upstream.collect(EmailClickCollector(collector))
}
