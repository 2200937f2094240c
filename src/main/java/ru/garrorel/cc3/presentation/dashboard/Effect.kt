package ru.garrorel.cc3.presentation.dashboard

/**
 * Effects — одноразовые события для UI
 * (навигация). Sealed = when в UI обязателен и exhaustive
 * — забытый effect = ошибка компиляции.
 */
sealed class Effect {

    data object NavigateToCatalogEffect : Effect()
    data object NavigateToFavoriteEffect : Effect()
    data object NavigateToMainEffect : Effect()
    data object NavigateToProfileEffect : Effect()
    /**
     * Carries the member id the registration screen needs to open.
     */
    data class NavigateToRegistrationEffect(val memberId: Long) : Effect()
    data class NavigateToOrderEffect(val orderId: Long) : Effect()
    data object NavigateToWalletPayoutEffect : Effect()
    data object NavigateToTransferHistoryEffect : Effect()
    data object RestartAppEffect : Effect()
    /**
     * deeplink defaults to null, meaning a plain cart open with nothing to handle or consume
     * afterwards.
     */
    data class NavigateToCartEffect(
        val deeplink: String? = null,
    ) : Effect()

    /**
     * Сигнал, что deeplink обработан и его нужно снять.
     */
    data object ConsumeDeeplink : Effect()
}
