/*
 * Wraps an upstream intent flow so that each collection passes every value through the
 * close-action filter before it reaches the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] для событий нажатия на действие закрытия.
 */
class RegistrationStep3ClickActionCloseFlow(private val upstream: Flow<Intent>) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        // A fresh filter is built on each collect call, so no state is kept between collections.
        upstream.collect(RegistrationStep3ClickActionCloseCollector(collector))
    }
}
