@file:JvmName("RegistrationReferralStep1ScreenKt")

package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder

/**
 * Screen composable that wires the view model's state, effects and navigation callbacks together.
 */
@Composable
fun RegistrationReferralStep1Screen(
    result: RegistrationReferralStep1ViewModel.InputResult,
    navigateOutOfRegistration: () -> Unit,
    navigateToMasks: () -> Unit,
    navigateToCountries: () -> Unit,
    navigateToCities: (String) -> Unit,
    navigateToRegistrationNew: () -> Unit,
    navigateNext: (
        String, // surname
        String, // name
        String?, // patronymic
        String?, // email
        String?, // phoneNumber
        Long, // birthday
        String, // gender
        String, // countryId
        String, // city
        String, // consultantId
    ) -> Unit
) {
    val context = LocalContext.current
    val viewModel = koinViewModel<RegistrationReferralStep1ViewModel>()
    val builder = Builder(
        context = context,
        state = viewModel.state,
        emitter = viewModel.emitter
    )

    viewModel.handleEffects(
        remember(builder) {
            { effect: Effect -> builder.effectsHandler(effect) }
        }
    )

    // Keyed on result, so the result is forwarded once per new value and is not sent again on
    // recomposition.
    LaunchedEffect(result) {
        builder.emitter(
            Intent.ReceiveResultIntent(result)
        )
    }

    val focusManager = LocalFocusManager.current
    // Keyed on every callback and the focus manager, so the handler is rebuilt when any of them
    // changes and never calls a stale lambda.
    builder.handleEffects(
        remember(
            navigateOutOfRegistration,
            focusManager,
            navigateToMasks,
            navigateToCountries,
            navigateToCities,
            navigateToRegistrationNew,
            navigateNext
        ) {
            { effect: Effect ->
                when (effect) {
                    is Effect.NavigateOutOfRegistrationEffect -> {
                        navigateOutOfRegistration()
                    }
                    is Effect.MoveFocusEffect -> {
                        // Moves focus on to the next input, in the focus manager's order.
                        focusManager.moveFocus(FocusDirection.Next)
                    }
                    is Effect.ClearFocusEffect -> {
                        focusManager.clearFocus()
                    }
                    is Effect.NavigateToPhoneNumberMasksEffect -> {
                        navigateToMasks()
                    }
                    is Effect.NavigateToCountriesEffect -> {
                        navigateToCountries()
                    }
                    is Effect.NavigateToCitiesEffect -> {
                        // Passes the effect's country id so the city list can be chosen for that
                        // country.
                        navigateToCities(effect.countryId)
                    }
                    is Effect.NavigateToRegistrationNewEffect -> {
                        navigateToRegistrationNew()
                    }
                    is Effect.NavigateNextEffect -> {
                        // The arguments are positional and mostly Strings, so their order must
                        // match navigateNext's parameter list exactly; a swap would still compile.
                        navigateNext(
                            effect.surname,
                            effect.name,
                            effect.patronymic,
                            effect.email,
                            effect.phoneNumber,
                            effect.birthday,
                            effect.gender,
                            effect.countryId,
                            effect.city,
                            effect.consultantId
                        )
                    }
                }
            }
        }
    )

    // Root renders from the builder's state and reports user input through the same emitter.
    Root(
        state = builder.state,
        emitter = builder.emitter
    )
}
