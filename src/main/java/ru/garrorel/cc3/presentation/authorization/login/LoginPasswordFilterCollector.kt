/*
 * Forwards password intents to the wrapped collector and silently skips rejected ones, so later
 * stages never see them.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

internal class LoginPasswordFilterCollector(
    private val collector: FlowCollector<Intent.ChangeTextPasswordIntent>
) : FlowCollector<Intent.ChangeTextPasswordIntent> {

    override suspend fun emit(value: Intent.ChangeTextPasswordIntent) {
        // Passwords containing a line break are dropped
        if (value.text.all { it != '\n' }) {
            // Accepted intents are forwarded unchanged, with no trimming or replacement.
            collector.emit(value)
        }
    }

}
