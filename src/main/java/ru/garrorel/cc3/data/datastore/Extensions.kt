/*
 * Wraps a Preferences DataStore in Flows. subscribe maps every change through block, get maps only
 * the current snapshot and then completes, and update writes through edit when collected.
 */
package ru.garrorel.cc3.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

fun <T> DataStore<Preferences>.subscribe(
    block: (Preferences) -> T
): Flow<T> {
    return data
        .map { block(it) }
        .distinctUntilChanged()
}

fun <T> DataStore<Preferences>.get(
    block: (Preferences) -> T
): Flow<T> {
    return data
        .map { block(it) }
        .take(1)
}

fun DataStore<Preferences>.update(
    block: (MutablePreferences) -> Unit
): Flow<Unit> {
    // Nothing is written until this flow is collected; each collection runs edit once and emits
    // Unit after the write finishes.
    return flow {
        edit(block)
        emit(Unit)
    }
}
