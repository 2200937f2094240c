package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import java.util.Locale

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.domain.base.extensions.getDisplayCountry
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * The mask, genders and country label all follow viewModel._countryId, so that id must already
 * hold the new country. City state is used as given.
 */
private class ReferralStep1CountryState(
    private val viewModel: RegistrationReferralStep1ViewModel,
    private val mask: PhoneNumberMask,
    private val locale: Locale,
    private val cityState: TextErrorState
) : (State) -> State {
    override fun invoke(oldState: State) = oldState.copy(
        compoundMask = viewModel.toCompoundMask(mask),
        genders = viewModel.getGendersByCountry(viewModel._countryId),
        countryState = TextErrorState(text = UiText(viewModel._countryId.getDisplayCountry(locale)), false),
        cityState = cityState
    )
}
