/*
 * Drives the information menu screen through MviViewModel's setup block. A first-bind handler puts
 * five fixed menu entries into State, and two intent handlers turn clicks into navigation effects
 * without changing state.
 */
package ru.garrorel.cc3.presentation.profile.information

import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class InformationViewModel : MviViewModel<Intent, Effect, State>() {
    init {
        setup {
            // setter of initial state
            initialState = State()

            // the information menu items are filled in on the first bind
            firstBindIntent {
                map {
                    state {
                        // The list goes in as copy's first positional argument. Each entry pairs a
                        // string resource with the InformationType that a click later sends back.
                        copy(
                            listOf(
                                State.InformationItem(R.string.information_about_company, State.InformationType.ABOUT_COMPANY),
                                State.InformationItem(R.string.information_company_rules, State.InformationType.COMPANY_RULES),
                                State.InformationItem(R.string.information_possibilities, State.InformationType.POSSIBILITIES),
                                State.InformationItem(R.string.information_online_accreditation, State.InformationType.ONLINE_ACCREDITATION),
                                State.InformationItem(R.string.information_terms_of_sale, State.InformationType.TERMS_OF_SALE)
                            )
                        )
                    }
                }
            }

            // item is clicked
            intent<Intent.ClickItemInfoIntent> {
                map {
                    // Passes the clicked item's type on unchanged, so whoever handles
                    // NavigateFromMenuEffect decides where to go. State stays as it is.
                    effect { Effect.NavigateFromMenuEffect(it.type) }
                }
            }

            // back button on app bar is clicked
            intent<Intent.ClickBackAppBarIntent> {
                map {
                    effect { Effect.NavigateBackEffect }
                }
            }
        }
    }
}
