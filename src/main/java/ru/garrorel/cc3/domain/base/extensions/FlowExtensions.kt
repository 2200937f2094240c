/*
 * Extension helpers for kotlinx Flow: running a side flow to completion for each value, a one-time
 * hook after the first emission, and fixed-arity zip and combine wrappers that build Pair or
 * Triple results.
 */
package ru.garrorel.cc3.domain.base.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.zip

// Fully collects the flow built from each value before passing that value on.
fun <T> Flow<T>.flatMapThrough(flow: (T) -> Flow<*>): Flow<T> = flow {
  collect { settings ->
    flow(settings).collect()
    emit(settings)
  }
}

// Runs the action once, right after the first value has been emitted.
fun <T> Flow<T>.onAfterFirst(action: suspend FlowCollector<T>.() -> Unit): Flow<T> = flow {
  // The flag is created inside the flow builder, so each new collector runs the action once for
  // itself.
  var isFirst = true
  collect { value ->
    emit(value)
    if (isFirst) {
      action()
      isFirst = false
    }
  }
}

fun <T1, T2, R : Any> zip(first: Flow<T1>, second: Flow<T2>, transform: (T1, T2) -> R): Flow<R> =
  first.zip(second, transform)

fun <T1, T2> zip(first: Flow<T1>, second: Flow<T2>): Flow<Pair<T1, T2>> =
  zip(first, second) { t1, t2 -> Pair(t1, t2) }

/**
 * Zips the first two flows into a Pair, then zips that with the third, so output stops as soon as
 * any flow ends.
 */
fun <T1, T2, T3, R : Any> zip(
  first: Flow<T1>,
  second: Flow<T2>,
  third: Flow<T3>,
  transform: (T1, T2, T3) -> R
): Flow<R> = first.zip(second) { t1, t2 -> t1 to t2 }.zip(third) { (t1, t2), t3 -> transform(t1, t2, t3) }

fun <T1, T2, T3> zip(first: Flow<T1>, second: Flow<T2>, third: Flow<T3>): Flow<Triple<T1, T2, T3>> =
  zip(first, second, third) { t1, t2, t3 -> Triple(t1, t2, t3) }

fun <T1, T2> combine(first: Flow<T1>, second: Flow<T2>): Flow<Pair<T1, T2>> = combine(
  first,
  second
) { t1, t2 -> Pair(t1, t2) }
