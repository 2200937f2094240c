/*
 * Models every user action and start-up signal of the main screen as one closed set of values.
 * Actions with nothing to identify are singleton data objects, while actions aimed at a topic,
 * product, block, link or tab carry that key in a data class. Since the class is sealed, a when
 * over Intent can cover all subtypes without an else branch.
 */
package ru.garrorel.cc3.presentation.main

import ru.garrorel.cc3.domain.base.entities.main.QuickActionType

sealed class Intent {

    /**
     * Has no payload, so every use is the same single instance.
     */
    data object FirstBindIntent : Intent()

    data object ClickFieldSearchIntent : Intent()
    data object ClickButtonNotificationsIntent : Intent()
    data object ClickButtonSupportIntent : Intent()
    data object ClickButtonChangeReceiverIntent : Intent()
    data object ClickButtonLocaleIntent : Intent()

    data object ClickButtonPromoBannerIntent : Intent()
    data object ClickButtonQuickActionsEditingIntent : Intent()
    data object ClickButtonQuickActionsAmountVisibilityIntent : Intent()
    /**
     * Data classes compare by their fields, so two clicks on topic 5 give equal intents.
     */
    data class ClickItemStoriesTopicIntent(val topicId: Long) : Intent()
    data class ClickItemServiceIntent(val type: QuickActionType) : Intent()
    data class ClickTabQuickActionIntent(val index: Int) : Intent()
    data class ClickButtonBannerCarouselIntent(val link: String) : Intent()
    data object ClickButtonCategoriesShowAllIntent : Intent()
    data class ClickItemCategoriesIntent(val link: String) : Intent()
    data class ClickButtonProductsFixedTitleIntent(val blockId: Long) : Intent()
    data class ClickItemProductsFixedIntent(val productId: Long) : Intent()
    /**
     * Carries both ids, so the same product id in two blocks yields two unequal intents.
     */
    data class ClickButtonProductsFixedDecreaseIntent(val blockId: Long, val productId: Long) : Intent()
    data class ClickButtonProductsFixedIncreaseIntent(val blockId: Long, val productId: Long) : Intent()
    data class ClickButtonProductsFixedFavoriteIntent(val blockId: Long, val productId: Long) : Intent()
    data class ClickButtonProductsCarouselTitleIntent(val blockId: Long) : Intent()
    data class ClickItemProductsCarouselIntent(val productId: Long) : Intent()
    data class ClickButtonNewsShowAllIntent(val blockId: Long) : Intent()
    data class ClickItemNewsIntent(val blockId: Long, val itemId: Long) : Intent()
    data class ClickButtonSocialTitleIntent(val blockId: Long) : Intent()
}
