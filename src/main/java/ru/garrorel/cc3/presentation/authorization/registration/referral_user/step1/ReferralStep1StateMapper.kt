/*
 * Picks how to rebuild step-one state for each mask, locale and consultant triple. When the view
 * model flags field errors, it restores every form field from the saved state handle and refills
 * the form. Otherwise it records the locale's country and resets the country-dependent part of the
 * state with a city placeholder. In both cases the view model builds the reducer-and-effects pair,
 * and that pair is then emitted downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import androidx.lifecycle.SavedStateHandle
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.common.Consultant
import ru.garrorel.cc3.domain.base.entities.common.Gender
import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class ReferralStep1StateMapper(private val collector: FlowCollector<Pair<State.() -> State,
        List<State.() -> Effect>>>,
                                        private val viewModel: RegistrationReferralStep1ViewModel,
                                        private val handle: SavedStateHandle): FlowCollector<Triple<PhoneNumberMask, Locale, Consultant>> {

    override suspend fun emit(value: Triple<PhoneNumberMask, Locale, Consultant>) {
        val (mask, locale, consultant) = value
        val pair = when {
            viewModel.isErrorField -> {
                // Every key must be present in the handle: requireNotNull throws
                // IllegalArgumentException on the first missing one, and Gender.valueOf throws on
                // an unknown name.
                val surname = requireNotNull(handle.get<String>("surname"))
                val name = requireNotNull(handle.get<String>("name"))
                val patronymic = requireNotNull(handle.get<String>("patronymic"))
                // The value is read as Number so that any stored numeric type is accepted before
                // it is widened to Long.
                val birthday = requireNotNull(handle.get<Number>("birthday"))
                        .toLong()
                val genderPar = requireNotNull(handle.get<String>("gender"))
                val gender = Gender.valueOf(genderPar)
                val email = requireNotNull(handle.get<String>("email"))
                val phoneNumberWithCode = requireNotNull(handle.get<String>("phone_number"))
                val city = requireNotNull(handle.get<String>("city"))
                // In the country's gender list, only the entry matching the saved gender is marked
                // checked.
                val genders = viewModel.getGendersByCountry(viewModel._countryId)
                        .map { it.copy(isChecked = it.gender == gender) }

                val compoundMask = viewModel.toCompoundMask(mask)

                // Keep only the local part of the number when it carries the mask's phone code
                val isCountryCodePresent = phoneNumberWithCode.startsWith(compoundMask.phoneCode)
                // For example, with a compound phone code "+7" and a saved number "+79001234567",
                // the local part becomes "9001234567"; a number without that prefix is kept whole.
                val phoneNumber = if (isCountryCodePresent)

                    phoneNumberWithCode.substring(compoundMask.phoneCode.length)
                else
                    phoneNumberWithCode

                viewModel.state(
                    ReferralStep1FieldsState(
                            name, patronymic, surname, viewModel,
                            mask, phoneNumber, birthday, email, locale, city, consultant, genders
                    )
                )
            }
            else -> {
                viewModel._countryId = locale.country
                // An empty city text shows the lowercased choose-city placeholder, and the same
                // emptiness check sets the error flag on the city field.
                val cityText = if (viewModel.currentState.cityState.text.toString().isEmpty())
                    UiText(R.string.app_choose_city).modify(
                            ReferralStep1LowercaseText
                    )
                else
                    viewModel.currentState.cityState.text
                val cityState = TextErrorState(
                        cityText,
                        viewModel.currentState.cityState.text.toString().isEmpty()
                )
                viewModel.state(
                    ReferralStep1CountryState(viewModel, mask, locale, cityState, consultant)
                )
            }
        }
        collector.emit(pair)
    }

}
