/*
 * Builds the load pipeline for the receivers list. It zips the group-receivers stream with a fetch
 * of the selected group receiver and passes each pair to ReceiversOnEachLambda. ReceiversMapFlow
 * then turns each pair into a state update. The result is also wrapped with unauthorized-error
 * handling and a loading indicator, and each of these stages receives the same model.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.usecases.FetchGroupReceiverUseCase
import ru.garrorel.cc3.domain.group_receivers.GetGroupReceiversUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class ReceiversLoadLambda(
    private val getGroupReceiversUseCase: GetGroupReceiversUseCase,
    private val fetchGroupReceiverUseCase: FetchGroupReceiverUseCase,
    private val model: GroupReceiversViewModel,
) {

    suspend operator fun invoke(unit: Unit): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        return ReceiversMapFlow(
            zip(getGroupReceiversUseCase(), fetchGroupReceiverUseCase(false))
                .onEach(ReceiversOnEachLambda(model)),
            model
        )
            .handleUnauthorizedError(ReceiversUnauthorizedLambda(model))
            .indicateLoading(ReceiversLoadingLambda(model))
    }

}
