package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.common.CodeRequirement

class NavigationEmitter(
    private val downstream: FlowCollector<Pair<@JvmSuppressWildcards (State) -> State, List<@JvmSuppressWildcards (State) -> Effect>>>,
    private val viewModel: MainViewModel,
    private val intent: Intent.ClickItemServiceIntent
) : FlowCollector<CodeRequirement> {

    override suspend fun emit(value: CodeRequirement) {
        // Получаем ID кошелька для быстрых действий, если он существует
        val walletId = viewModel.getWalletIdForQuickActions(intent.type)

        // Without a wallet id the requirement is never consulted: SETUP and AUTH then also fall
        // through to service navigation.
        val navigationEffect = if (walletId != null && value == CodeRequirement.SETUP) {
            // Если требуется установка кода безопасности и ID кошелька существует,
            // то переходим на экран установки кода для кошелька
            Effect.NavigateToSetupCodeEffect(walletId)
        } else if (walletId != null && value == CodeRequirement.AUTH) {
            // Если требуется авторизация с помощью кода безопасности и ID кошелька существует,
            // то переходим на экран авторизации с помощью кода безопасности для кошелька
            Effect.NavigateToAuthCodeEffect(walletId)
        } else {
            // В случае, если ID кошелька не существует или требуемое действие не установка кода безопасности
            // и не авторизация с помощью кода безопасности, то переходим на экран сервиса
            Effect.NavigateFromServiceEffect(intent.type)
        }

        // Exactly one state-and-effects pair is emitted downstream for each upstream requirement.
        downstream.emit(viewModel.effect(ConstantEffect(navigationEffect)))
    }
}
