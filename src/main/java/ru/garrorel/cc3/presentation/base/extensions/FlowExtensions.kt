/*
 * Offers thin wrappers over handleUnauthorizedError for snapshot-pair flows and an ifEmpty
 * operator that emits a fallback when the upstream produces nothing.
 */
package ru.garrorel.cc3.presentation.base.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Same as handleUnauthorizedError: an upstream 401 is replaced by the value of action.
 */
fun <T : Pair<Function1<*, *>?, List<Function1<*, *>?>>> Flow<T>.onUnauthorized(
    action: () -> T
): Flow<T> = handleUnauthorizedError(action)

/**
 * An expired session reaches the app as a 401, so this too replaces an upstream 401 by the value
 * of action; other errors propagate.
 */
fun <T : Pair<Function1<*, *>?, List<Function1<*, *>?>>> Flow<T>.onSessionExpired(
    action: () -> T
): Flow<T> = handleUnauthorizedError(action)

/**
 * Passes the upstream values on; if the upstream completes without any, emits the value of action
 * once.
 */
fun <T> Flow<T>.ifEmpty(action: () -> T): Flow<T> = flow {
    // Reset per collection, since the flow builder runs its block anew for each collector.
    var isEmpty = true
    collect {
        isEmpty = false
        emit(it)
    }
    // action runs only after upstream completes normally with no values; an upstream error skips
    // it.
    if (isEmpty) emit(action())
}

/**
 * Same as ifEmpty, with the fallback given as a trailing lambda.
 */
fun <T> Flow<T>.switchIfEmpty(action: () -> T): Flow<T> = ifEmpty(action)
