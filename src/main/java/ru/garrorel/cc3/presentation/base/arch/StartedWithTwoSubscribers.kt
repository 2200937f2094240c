/*
 * Sharing strategy that emits START once, the first time the subscriber count equals two, and
 * never emits STOP, so sharing continues after subscribers leave.
 */
package ru.garrorel.cc3.presentation.base.arch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

object StartedWithTwoSubscribers : SharingStarted {

    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flow {
        var started = false

        subscriptionCount.collect { count ->
            if (count == 2 && !started) {
                started = true
                emit(SharingCommand.START)
            }
        }
    }

}
