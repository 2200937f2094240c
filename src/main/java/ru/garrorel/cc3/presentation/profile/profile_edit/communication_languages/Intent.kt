/*
 * Defines the closed set of intents, so handlers can match them exhaustively; an error cover
 * stores one as its retry action.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

sealed class Intent {
    data object FirstBindIntent : Intent()
    data object ClickBackAppBarIntent : Intent()
    data object ClickButtonAcceptIntent : Intent()
    /**
     * Identifies the tapped language by its id.
     */
    data class ClickItemLanguageIntent(val id: String) : Intent()
}
