/*
 * Wraps an upstream flow of password intents so that collecting it applies
 * LoginPasswordFilterCollector, which makes the newline filter a reusable Flow stage.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoginPasswordFilterFlow(
    private val upstream: Flow<Intent.ChangeTextPasswordIntent>
) : Flow<Intent.ChangeTextPasswordIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextPasswordIntent>) {

        upstream
            .collect(LoginPasswordFilterCollector(collector))
    }

}
