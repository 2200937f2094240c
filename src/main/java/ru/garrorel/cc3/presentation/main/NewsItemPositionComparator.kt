/*
 * Compares news items by position, so an item at position 0 sorts ahead of one at position 4.
 */
package ru.garrorel.cc3.presentation.main

import ru.garrorel.cc3.domain.base.entities.main.News

class NewsItemPositionComparator<T> : Comparator<News.NewsItem> {
    override fun compare(b1: News.NewsItem, b2: News.NewsItem): Int {
        return compareValues(
            b1.position,
            b2.position
        )
    }
}
