/*
 * Adapts a stream of policy-checkbox intents into pairs of state reducers and effect lists,
 * handing each intent to PolicyCheckedFlowCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PolicyCheckedFlow(
    private val flow: Flow<Intent.ChangeCheckedPolicyIntent>,
    private val viewModel: RegistrationNewStep3ViewModel,
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    /**
     * Collecting re-collects the source flow each time and emits one pair downstream per incoming
     * intent.
     */
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) =
        flow.collect(
            PolicyCheckedFlowCollector(
                collector = collector,
                viewModel = viewModel,
            )
        )

}
