package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import java.util.Locale

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.domain.base.extensions.getDisplayCountry
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.domain.base.entities.common.Consultant

/**
 * The mask, genders and country label all follow viewModel._countryId, so that id must already
 * hold the new country. City state is used as given. The consultant from the link is shown in the
 * sheet for the user to confirm.
 */
internal class ReferralStep1CountryState(
    private val viewModel: RegistrationReferralStep1ViewModel,
    private val mask: PhoneNumberMask,
    private val locale: Locale,
    private val cityState: TextErrorState,
    private val consultant: Consultant,
) : (State) -> State {
    override fun invoke(oldState: State) = oldState.copy(
        phoneNumberMask = viewModel.toCompoundMask(mask),
        genders = viewModel.getGendersByCountry(viewModel._countryId),
        countryState = TextErrorState(text = UiText(viewModel._countryId.getDisplayCountry(locale)), false),
        cityState = cityState,
        consultant = viewModel.toObject(consultant),
        isDialogVisible = true
    )
}
