/*
 * Turns each name lose-focus event into the name text held in the current state.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class LoseFocusNameTextCollector<T : Intent.LoseFocusNameIntent>(
    private val collector: FlowCollector<String>,
    private val model: ContactEditViewModel
) : FlowCollector<T> {

    /**
     * The intent's contents are ignored; the name is read from state at emit time.
     */
    override suspend fun emit(value: T) {
        // The text is read when the event arrives, so it reflects updates that were applied before
        // it.
        val text = model.currentState.nameState.text
        collector.emit(text)
    }
}
