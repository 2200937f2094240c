package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

// Rethrows the original error as soon as the upstream emits.
class LoginErrorCollector<T>(
    private val downstream: FlowCollector<Nothing>,
    private val throwable: Throwable,
) : FlowCollector<T> {
    /**
     * Nothing is ever sent to downstream, and any upstream value ends in this throw.
     */
    override suspend fun emit(value: T) =
        throw throwable
}
