/*
 * Forwards to the wrapped downstream collector only values that are Intent.FirstBindIntent; other
 * values, null included, are dropped.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector

/**
 * Фильтрует [Intent], пропуская только [Intent.FirstBindIntent]
 */
class FirstBindIntentCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T): Unit {
        if (value is Intent.FirstBindIntent) downstream.emit(value)
    }
}
