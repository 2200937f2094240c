package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

/**
 * Обработчик отображения загрузки и ошибки на экране
 * @param viewModel ViewModel рассматриваемого экрана
 */
internal class IndicateLoadingHandler(
    private val viewModel: RegistrationNewStep3ViewModel
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {

    /**
     * Инициализированная функция для показа загрузки и ошибки
     * @param indicateLoading Построитель отображения загрузки
     */
    override operator fun invoke(
        indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        // Loading sets the loading cover. Errors either flag a taken email or show the error cover
        // with retry.
        indicateLoading.loading(LoadingStateProvider(viewModel))
        indicateLoading.error(ErrorStateHandler(viewModel))
    }
}
