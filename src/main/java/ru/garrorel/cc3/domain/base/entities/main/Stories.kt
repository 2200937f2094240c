package ru.garrorel.cc3.domain.base.entities.main

/**
 * Блок с историями.
 *
 * @param id идентификатор
 * @param position позиция
 * @param topics список тем
 */
data class Stories(
    override val id: Long,
    override val position: Int,
    val topics: List<Topic>
) : MainBlock() {

    /**
     * Тема.
     *
     * @param id идентификатор
     * @param imageUrl изображение
     * @param name название
     * @param isUnviewed признак того, есть ли еще непросмотренные истории
     * @param stories список историй
     */
    data class Topic(
        val id: Long,
        val imageUrl: String,
        val name: String,
        val isUnviewed: Boolean,
        val stories: List<Story>
    )

    /**
     * История.
     *
     * @param imageUrl изображение
     * @param title заголовок
     * @param description описание
     * @param buttonText текст кнопки
     * @param buttonLink ссылка
     */
    data class Story(
        val imageUrl: String,
        val title: String,
        val description: String,
        val buttonText: String,
        val buttonLink: String
    )
}
