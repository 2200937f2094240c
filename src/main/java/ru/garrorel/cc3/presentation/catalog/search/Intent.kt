package ru.garrorel.cc3.presentation.catalog.search

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Sealed set of user actions on the search screen. Product actions carry the product's Long id,
 * the same type NavigateToProductEffect uses. Search text arrives as TextFieldValue, so cursor and
 * selection travel with the text.
 */
sealed class Intent {
    /**
     * Back arrow in the app bar; carries no data.
     */
    data object ClickBackAppBarIntent : Intent()

    /**
     * Нажатие на кнопку изменения получателя
     */
    data object ClickButtonChangeReceiverIntent : Intent()

    /**
     * Нажатие на кнопку раскрытия истории
     */
    data object ClickButtonHistoryExpandIntent : Intent()

    /**
     * Нажатие на кнопку очистки истории
     */
    data object ClickButtonHistoryClearIntent : Intent()

    /**
     * Нажатие на item в истории
     */
    data class ClickItemHistoryIntent(val text: String) : Intent()

    /**
     * Нажатие на item в результатах поиска
     */
    data class ClickItemProductIntent(val productId: Long) : Intent()

    /**
     * Нажатие на сердечко
     */
    data class ClickButtonProductFavoriteIntent(val productId: Long) : Intent()

    /**
     * Нажатие на +
     */
    data class ClickButtonIncreaseQuantityIntent(val productId: Long) : Intent()

    /**
     * Нажатие на -
     */
    data class ClickButtonDecreaseQuantityIntent(val productId: Long) : Intent()

    /**
     * Изменение содержимого строки поиска
     */
    data class ChangeTextSearchIntent(val value: TextFieldValue) : Intent()
}
