/*
 * Closed set of four effects, so a `when` over Effect can cover every case without an else branch.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {

    data object RestartAppEffect : Effect()

    data object NavigateBackEffect : Effect()

    data class ShowToastEffect(val text: UiText) : Effect()

    /**
     * Qualified with its full name because this package declares its own Intent class.
     */
    data class StartActivityEffect(
        val intent: android.content.Intent,
        val errorText: UiText
    ) : Effect()
}
