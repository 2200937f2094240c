/*
 * Forwards to the wrapped downstream collector only values that are
 * Intent.ChangeCheckedIsActiveIntent; any other value, null included, is dropped without reaching
 * downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector

/**
 * Фильтрует [Intent], пропуская только [Intent.ChangeCheckedIsActiveIntent]
 */
class ChangeCheckedIsActiveIntentCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T): Unit {
        if (value is Intent.ChangeCheckedIsActiveIntent) downstream.emit(value)
    }
}
