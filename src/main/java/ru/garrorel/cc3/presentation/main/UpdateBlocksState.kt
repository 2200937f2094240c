/*
 * Reducer that replaces the whole blocks list through copy, so all other State fields stay
 * unchanged.
 */
package ru.garrorel.cc3.presentation.main

// Обновление списка блоков в состоянии
private class UpdateBlocksState(
    private val updatedBlocks: List<State.MainBlockViewObject>
) : (State) -> State {

    override fun invoke(state: State) = state.copy(
        blocks = updatedBlocks
    )
}
