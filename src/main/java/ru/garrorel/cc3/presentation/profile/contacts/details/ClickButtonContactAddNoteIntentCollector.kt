/*
 * Forwards to the wrapped downstream collector only values that are
 * Intent.ClickButtonContactAddNoteIntent; other values are dropped.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector

/**
 * Фильтрует [Intent], пропуская только [Intent.ClickButtonContactAddNoteIntent]
 */
class ClickButtonContactAddNoteIntentCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T): Unit {
        // A non-matching value returns at once, so the upstream keeps emitting without waiting on
        // downstream.
        if (value is Intent.ClickButtonContactAddNoteIntent) downstream.emit(value)
    }
}
