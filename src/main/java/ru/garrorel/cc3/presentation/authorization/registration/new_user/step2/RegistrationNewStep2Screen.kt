package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen

/**
 * Maps view model effects to the navigation callbacks.
 */
@Composable
fun RegistrationStep2Screen(
    result: RegistrationNewStep2ViewModel.InputResult?,
    navigateBack: () -> Unit,
    navigateOutOfRegistration: () -> Unit,
    navigateToPhoneNumberMasks: () -> Unit,
    navigateToCountries: () -> Unit,
    navigateToCities: (countryId: String) -> Unit,
    navigateNext: (
        surname: String,
        name: String,
        patronymic: String,
        email: String,
        phoneNumber: String,
        birthday: Long,
        gender: String,
        countryId: String,
        city: String,
        consultantId: String,
        registerPhone: String,
        autofit: Boolean
    ) -> Unit,
    restartApp: () -> Unit
) {
    ViewModelScreen(RegistrationNewStep2ViewModel::class) {
        // Pass the result returned from a picker screen back into the view model
        LaunchedEffect(result) {
            // Runs on first composition, even when result is null, and again on each change of
            // result.
            emitter(Intent.ReceiveResultIntent(result))
        }
        // Keyed on every callback so the handler is rebuilt when a navigation lambda changes and
        // never calls a stale one. NavigateNextEffect fields are passed by position in the order
        // of navigateNext's parameters, and most are Strings, so reordering either side swaps
        // values without a compile error.
        val effectHandler = remember(
            navigateBack,
            navigateOutOfRegistration,
            navigateToPhoneNumberMasks,
            navigateNext,
            navigateToCountries,
            navigateToCities,
            restartApp
        ) {
            { effect: Effect ->
                when (effect) {
                    is Effect.NavigateBackEffect -> navigateBack()
                    is Effect.NavigateOutOfRegistrationEffect -> navigateOutOfRegistration()
                    is Effect.NavigateToPhoneNumberMasksEffect -> navigateToPhoneNumberMasks()
                    is Effect.NavigateNextEffect -> navigateNext(
                        effect.surname, effect.name, effect.patronymic, effect.email,
                        effect.phoneNumber, effect.birthday, effect.gender, effect.countryId, effect.city,
                        effect.consultantId, effect.registerPhone, effect.autofit
                    )
                    is Effect.NavigateToCountriesEffect -> navigateToCountries()
                    is Effect.NavigateToCitiesEffect -> navigateToCities(effect.countryId)
                    is Effect.RestartAppEffect -> restartApp()
                }
            }
        }
        handleEffects(effectHandler)
        Root(state, emitter)
    }
}
