package ru.garrorel.cc3.presentation.profile.bonus_account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the first-bind intents of the source flow
class FirstBindIntentFlow(
    private val source: Flow<Intent>
) : Flow<Intent> {

    override suspend fun collect(collector: FlowCollector<Intent>) {
        // Other intents are dropped, not buffered; each collect starts a new collection of the
        // source.
        source.collect { intent ->
            if (intent is Intent.FirstBindIntent) {
                collector.emit(intent)
            }
        }
    }

}
