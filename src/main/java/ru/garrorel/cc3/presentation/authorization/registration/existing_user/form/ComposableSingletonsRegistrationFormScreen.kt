/*
 * Holds a composable that renders the registration form's Root with fixed sample state: a
 * consultant, two genders with male selected, a country shown without error, and a lowercased
 * choose-city prompt flagged as an error. Intents are dropped by a no-op handler, and remember
 * keeps that handler and the lowercase function as the same instances across recompositions.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.garrorel.cc3.domain.base.entities.common.Gender
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * The object initializes its lambda field once, so every caller shares one instance instead of
 * building a new composable lambda.
 */
internal object ComposableSingletonsRegistrationFormScreenKt {

    // Preview content of the registration form with sample data
    internal val `lambda$129158101`: @Composable () -> Unit = {
        val consultant = State.ConsultantViewObject("", "1234567", "Мария", "Соколова")
        val genders = listOf(
            State.GenderViewObject(Gender.MALE, true),
            State.GenderViewObject(Gender.FEMALE, false)
        )
        val countryState = TextErrorState(UiText("Россия"), false)
        val cityText = UiText(R.string.app_choose_city)
        val lowercase = remember { { it: String -> it.lowercase() } }
        val cityState = TextErrorState(cityText.modify(lowercase), true)
        val state = State(
            cityState = cityState,
            countryState = countryState,
            genders = genders,
            consultant = consultant
        )
        val onIntent = remember { { _: Intent -> } }
        Root(state, onIntent)
    }
}
