/*
 * Builds a fixed information menu and draws Root with it. The list holds five items, one for each
 * InformationType, each paired with its title string resource. The items are wrapped in State and
 * passed to Root together with an emitter.
 */
package ru.garrorel.cc3.presentation.profile.information

import androidx.compose.runtime.Composable
import ru.garrorel.cc3.presentation.resources.R

internal object ComposableSingletonsInformationScreen {
    val lambda: @Composable () -> Unit = @Composable {
        // The items follow the InformationType declaration order, and State keeps the list in that
        // order.
        val informationItems = listOf(
            State.InformationItem(
                titleRes = R.string.information_about_company,
                type = State.InformationType.ABOUT_COMPANY
            ),
            State.InformationItem(
                titleRes = R.string.information_company_rules,
                type = State.InformationType.COMPANY_RULES
            ),
            State.InformationItem(
                titleRes = R.string.information_possibilities,
                type = State.InformationType.POSSIBILITIES
            ),
            State.InformationItem(
                titleRes = R.string.information_online_accreditation,
                type = State.InformationType.ONLINE_ACCREDITATION
            ),
            State.InformationItem(
                titleRes = R.string.information_terms_of_sale,
                type = State.InformationType.TERMS_OF_SALE
            )
        )
        // The empty emitter means item and back-button clicks do nothing here.
        Root(
            state = State(informationItems),
            emitter = {

            }
        )
    }
}
