/*
 * Sealed set of sections-screen effects: going back, to search, to categories, or restarting the
 * app.
 */
package ru.garrorel.cc3.presentation.catalog.sections

import ru.garrorel.cc3.domain.base.entities.catalog.Section

sealed class Effect {
    data object NavigateBackEffect : Effect()
    data object NavigateToSearchEffect : Effect()

    /**
     * Carries domain Section entities, not view objects, with the chosen name.
     */
    data class NavigateToCategoriesEffect(
        val name: String,
        val sections: List<Section>,
    ) : Effect()

    data object RestartAppEffect : Effect()
}
