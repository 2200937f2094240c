package ru.garrorel.cc3.presentation.profile.file_storage.catalog

/**
 * Обновление [State.coverState], при котором будет показан progress bar.
 *
 * @property isLoading Показатель, отображающий состояние загрузки.
 */
class CoverLoadingUpdate(
    private val isLoading: Boolean
) : (State) -> State {
    override fun invoke(state: State): State {
        // Passing false sets coverState to null, which also clears any Error cover, not only
        // Loading.
        return state.copy(coverState = if (isLoading) State.CoverState.Loading else null)
    }
}
