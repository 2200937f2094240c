/*
 * Each collect call collects the source through a new ClickBlockBirthdayCollector, so the caller's
 * collector receives only Intent.ClickBlockBirthdayIntent values, in source order.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBlockBirthdayFlow(private val source: Flow<Intent>): Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        source.collect(ClickBlockBirthdayCollector(collector))
    }
}
