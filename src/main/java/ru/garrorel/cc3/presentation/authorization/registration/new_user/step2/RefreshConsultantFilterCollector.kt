/*
 * Forwards refresh-consultant button intents downstream and silently drops all other intents, so
 * later collectors see only that intent type.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector

class RefreshConsultantFilterCollector
<T> (private val downstream : FlowCollector<Intent.ClickButtonRefreshConsultantIntent>) :
    FlowCollector<Intent> {

    override suspend fun emit(value : Intent) = doAction(value)

    private suspend fun doAction(intent : Intent) {
        // The is-check smart-casts the intent to the narrower type that the downstream collector
        // requires.
        if (intent is Intent.ClickButtonRefreshConsultantIntent) {
            downstream.emit(intent)
        }
    }
}
