/*
 * Hands each general Intent, together with the model and the caller's collector, to
 * LoginStateTransformCollector.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoginStateTransform(
    private val model: LoginViewModel,
    private val flow: Flow<Intent>
) {

    suspend operator fun invoke(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {

        // Suspends for the lifetime of the source flow.
        flow
            .collect(LoginStateTransformCollector(collector, model))
    }

}
