package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.usecases.FetchCodeRequirementUseCase

/**
 * Класс навигации для кликов по элементам в Mainе.
 */
private class ClickItemNavigation(
    private val fetchCodeRequirementUseCase: FetchCodeRequirementUseCase,
    private val viewModel: MainViewModel
) {
    /**
     * Функция для обработки намерения нажатия на элемент.
     * Получаем требуемый код безопасности для сервиса и вызываем еффект
     * для перехода на экран сервиса можно, переходим на экран установки кода безопасности, если требуется установка,
     * а если нужно пройти авторизацию - переходим на экран ввода кода.
     */
    fun invoke(intent: Intent.ClickItemServiceIntent): Flow<Pair<@JvmSuppressWildcards (State) -> State, List<@JvmSuppressWildcards (State) -> Effect>>> {
        // The intent is captured now, but requirements become navigation effects only when the
        // returned flow is collected.
        val upstream = fetchCodeRequirementUseCase.invoke(false)
        return NavigationFlow(upstream, viewModel, intent)
    }
}
