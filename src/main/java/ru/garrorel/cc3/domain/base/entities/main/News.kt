/*
 * Describes a MainBlock variant for a titled, linked news section holding a list of news entries.
 */
package ru.garrorel.cc3.domain.base.entities.main

data class News(
    override val id: Long,
    override val position: Int,
    val title: String,
    val link: String,
    val items: List<NewsItem>
) : MainBlock() {
    /**
     * Each entry has its own Long id, position and link, separate from the block's own link.
     */
    data class NewsItem(
        val id: Long,
        val position: Int,
        val imageUrl: String,
        val title: String,
        val subtitle: String,
        val link: String
    )
}
