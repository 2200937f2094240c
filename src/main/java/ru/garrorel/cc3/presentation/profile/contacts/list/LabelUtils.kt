package ru.garrorel.cc3.presentation.profile.contacts.list

import androidx.compose.foundation.lazy.LazyListState
import java.util.Locale

/**
 * Keeps the labels that fully fit the viewport. When some are cut off, the last fitting slot
 * becomes a "+N" counter.
 */
fun List<State.ContactViewObject.LabelViewObject>.getDisplayItems(state: LazyListState): List<String> {
    val totalItems = size
    if (totalItems == 0) return listOf()

    val layoutInfo = state.layoutInfo
    val visibleItemsInfo = layoutInfo.visibleItemsInfo

    // Находим последний полностью видимый индекс
    val lastVisibleIndex = visibleItemsInfo
        .filter { it.offset + it.size <= layoutInfo.viewportEndOffset }
        .maxOfOrNull { it.index }
        ?: (totalItems - 1)

    // Example: with 5 labels and indices 0..2 fully visible, 2 are hidden, so 2 labels plus "+3"
    // are returned.
    val hiddenCount = totalItems - (lastVisibleIndex + 1)

    return if (hiddenCount <= 0) {
        // Если все видно
        map { it.label }

    } else {
        // Даем место под +N,
        // значит показываем на 1 элемент меньше лимита
        // lastVisibleIndex - это index (0, 1, 2), их количество = lastVisibleIndex + 1
        // Мы хотим оставить (lastVisibleIndex + 1) - 1 = lastVisibleIndex элементов

        take(lastVisibleIndex).map { it.label } + String.format(Locale.getDefault(), HIDDEN_COUNT_FORMAT, hiddenCount + 1)
    }
}

private const val HIDDEN_COUNT_FORMAT = "+%d"
