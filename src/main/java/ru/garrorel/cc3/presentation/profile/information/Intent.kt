/*
 * Inputs to the information screen: first bind, the back click, and an item click carrying its
 * InformationType.
 */
package ru.garrorel.cc3.presentation.profile.information

sealed class Intent {
    data object FirstBindIntent : Intent()
    data object ClickBackAppBarIntent : Intent()
    data class ClickItemInfoIntent(val type: State.InformationType) : Intent()
}
