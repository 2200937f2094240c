/*
 * Turns a received result intent into a flow of state-reducer and effect-factory pairs by fetching
 * the phone masks for its country id.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import ru.garrorel.cc3.domain.base.usecases.GetPhoneMaskByCountryIdUseCase

// Loads the mask for the received country; an empty country id yields no updates
internal class CountryIdMaskHandler(
    private val useCase: GetPhoneMaskByCountryIdUseCase,
    private val viewModel: PhoneEditViewModel
)
    : suspend (Intent.ReceiveResultIntent) -> Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun invoke(intent: Intent.ReceiveResultIntent): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
       // An empty id returns an empty flow without calling the use case.
       return if (intent.countryId.isNotEmpty()) {
            val masks = useCase.invoke(intent.countryId)
            // Each mask the use case emits becomes one state/effect pair built against this view
            // model.
            PhoneMaskMappedFlow(masks, viewModel)
        } else {
            flowOf()
        }
    }

}
