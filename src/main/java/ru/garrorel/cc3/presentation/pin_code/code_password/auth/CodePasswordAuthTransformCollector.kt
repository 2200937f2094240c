package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.common.WalletId

/**
 * Downstream-коллектор для потока результата проверки кода.
 * При успехе отправляет эффект, зависящий от кошелька, при неудаче увеличивает счетчик и эмитит соответствующие состояния.
 */
class CodePasswordAuthTransformCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val walletId: WalletId?,
    private val model: CodePasswordAuthViewModel
) : FlowCollector<Boolean> {

    /**
     * Обрабатывает результат проверки кода.
     * При успехе эмитит эффект в зависимости от кошелька,
     * после третьей неудачной попытки подряд эмитит отдельное состояние,
     * иначе увеличивает счетчик, эмитит состояние и через 700 мс еще одно.
     * @param value результат проверки: true - успех
     */
    override suspend fun emit(
        value: Boolean
    ) {
        if (value) {
            with(model) {
                collector.emit(
                    when (walletId) {
                        // Null is matched separately, so the else branch passes a non-null
                        // walletId to NavigateFromAuthEffect.
                        WalletId.None -> effect(NavigateOutOfAuthEffect)
                        null -> effect(NavigateOutOfAuthEffect)
                        else -> effect { Effect.NavigateFromAuthEffect(walletId) }
                    }
                )
            }
        } else {
            with(model) {
                // With the counter at 0, the first two failures raise it to 1 and 2. The third
                // shows the attempts-limit cover without incrementing, so every later failure does
                // the same.
                if (attemptCount == 2) {
                    collector.emit(state { copy(coverState = State.CoverState.ErrorAttemptsLimit) })
                } else {
                    attemptCount++
                    collector.emit(state { copy(code = "", isCodeErrorVisible = true) })
                    // Flow collection is sequential, so this delay also holds back the next
                    // upstream result for 700 ms.
                    delay(CodePasswordAuthViewModel.ERROR_ANIMATION)
                    collector.emit(state { copy(isCodeErrorVisible = false) })
                }
            }
        }
    }
}
