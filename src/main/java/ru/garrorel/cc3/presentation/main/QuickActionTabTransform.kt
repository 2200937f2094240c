/*
 * Sets the clicked tab index and turns on change animation in every quick-actions block, leaving
 * all other blocks unchanged.
 */
package ru.garrorel.cc3.presentation.main

class QuickActionTabTransform(
    private val intent: Intent.ClickTabQuickActionIntent
) : StateTransform {
    override fun transform(state: State) = state.copy(
        blocks = state.blocks.map {
            if (it is State.QuickActionsViewObject) {
                it.copy(selectedTabIndex = intent.index, animateChanges = true)
            } else {
                it
            }
        }
    )
}
