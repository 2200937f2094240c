/*
 * Turns one input result from the second registration step into a flow of state reducers paired
 * with effect producers, built through model.state. A city entry updates the state at once. A new
 * country loads its languages and locale, then rebuilds the country, city and language fields.
 * Choosing the same country again emits nothing. An unauthorized error becomes an app restart
 * effect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.garrorel.cc3.domain.base.extensions.getDisplayCountry
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class InputResultFlow(val model: RegistrationNewStep2ViewModel) {
	suspend operator fun invoke(inputResult: RegistrationNewStep2ViewModel.InputResult):
		Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
		return when (inputResult) {
			is RegistrationNewStep2ViewModel.InputResult.Cities -> {
				// An empty city name flags the field as an error.
				val cityState = TextErrorState(
					text = UiText(inputResult.name),
					isError = inputResult.name.isEmpty()
				)
				flowOf(model.state {
					copy(
						cityState = cityState,
						isNextButtonEnable = model.currentState.languages.any { it.isChecked },
						coverState = State.CoverState.Search
					)
				})
			}
			is RegistrationNewStep2ViewModel.InputResult.CountryId -> {
				// Re-selecting the stored country returns an empty flow, so nothing reloads.
				if (model._countryId != inputResult.id) {
					model.getCommunicationLanguagesAndLocaleUseCase
						.invoke(inputResult.id)
						.onEach {
							// Remember the selected country before the state is rebuilt from it
							model._countryId = inputResult.id
						}
						.map { (languages, locale) ->
							model.state {
								copy(
									countryState = TextErrorState(
										text = UiText(model._countryId.getDisplayCountry(locale)),
										isError = false
									),
									cityState = TextErrorState(
										text = UiText(R.string.app_choose_city)
											.modify(LowercaseTransform),
										isError = true
									),
									isNextButtonEnable = false,
									languages = languages.map(model::toObject),
									coverState = State.CoverState.Search
								)
							}
						}
						.handleUnauthorizedError {
							model.effect { Effect.RestartAppEffect }
						}
				} else {
					emptyFlow()
				}
			}
		}
	}
}
