/*
 * Flow that never emits a value and exists only to rethrow a stored error.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginErrorFlow(
    private val upstream: Flow<Unit>,
    private val throwable: Throwable,
) : Flow<Nothing> {
    override suspend fun collect(collector: FlowCollector<Nothing>) {
        // The stored error is thrown at the upstream's first emission, so collection ends normally
        // only if the upstream never emits.
        upstream.collect(LoginErrorCollector(collector, throwable))
    }
}
