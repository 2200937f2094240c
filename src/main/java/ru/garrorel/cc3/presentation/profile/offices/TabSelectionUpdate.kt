/*
 * A state mutation that sets the selected tab to the clicked tab's index, copied as is.
 */
package ru.garrorel.cc3.presentation.profile.offices

/**
 * Мутация, обновляющая состояние TabBar
 */
@JvmInline
internal value class TabSelectionUpdate(
    private val intent: Intent.ClickTabIntent
) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            selectedTabIndex = intent.index
        )
    }
}
