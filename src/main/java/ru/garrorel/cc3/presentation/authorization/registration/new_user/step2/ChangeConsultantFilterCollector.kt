/*
 * Passes on only change-consultant button intents from a stream of intents and silently drops
 * every other kind.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ChangeConsultantFilterCollector
<T>(private val downstream : FlowCollector<Intent.ClickButtonChangeConsultantIntent>) :
    FlowCollector<Intent> {

    override suspend fun emit(value : Intent) = doAction(value)

    private suspend fun doAction(intent : Intent) {
        // The is-check smart-casts the intent to the narrower type that the downstream collector
        // requires.
        if (intent is Intent.ClickButtonChangeConsultantIntent) {
            downstream.emit(intent)
        }
    }
}
