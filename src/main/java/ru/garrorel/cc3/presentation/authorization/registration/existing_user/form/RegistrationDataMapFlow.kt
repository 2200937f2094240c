/*
 * Maps each registration data result into one state-update emission for the registration form. For
 * each item it stores the locale's country on the view model, derives the city field from the
 * current state and builds consultant details from the optional profile. It then hands these to a
 * CountrySelectedReducer, which is passed through viewModel.state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.authorization.registration.GetRegistrationDataExistingUserUseCase
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class RegistrationDataMapFlow(
    private val flow: Flow<GetRegistrationDataExistingUserUseCase.Result>,
    private val viewModel: RegistrationFormViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect {
            // The result is unpacked by position: a profile that may be null, then the phone
            // number mask, then the locale.
            val profile = it.component1()
            val phoneNumberMask = it.component2()
            val locale = it.component3()
            // This side effect on the view model runs once per upstream item, before that item's
            // emission is built.
            viewModel._countryId = locale.country
            // An empty city falls back to the "choose city" prompt and is marked as an error
            val cityState = TextErrorState(
                text = if (viewModel.currentState.cityState.text.toString()
                        .isEmpty()
                ) UiText(R.string.app_choose_city)
                    .modify(CityNameLowercase) else viewModel.currentState.cityState.text,
                isError = viewModel.currentState.cityState.text.toString().isEmpty()
            )
            // Exactly one pair is emitted per upstream item, so downstream gets one update per
            // loaded result.
            collector.emit(
                viewModel.state(
                    CountrySelectedReducer(
                        model = viewModel,
                        phoneNumberMask = phoneNumberMask,
                        locale = locale,
                        cityState = cityState,
                        consultant = if (profile != null) {
                            // When a profile is present, its numeric id is turned into a string
                            // for the view object.
                            State.ConsultantViewObject(
                                avatar = profile.avatar,
                                id = profile.id.toString(),
                                name = profile.name,
                                surname = profile.surname
                            )
                        } else {
                            // A null profile still yields a non-null consultant, with all four
                            // fields set to empty strings.
                            State.ConsultantViewObject(
                                avatar = "",
                                id = "",
                                name = "",
                                surname = ""
                            )
                        }
                    )
                )
            )
        }
    }
}
