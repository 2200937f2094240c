package ru.garrorel.cc3.domain.base.entities.catalog

/**
 * Declared from most to least stock, so ordinal order follows stock level.
 */
enum class Availability {
    HIGH, // В наличии
    MEDIUM, // Ограниченно в наличии
    LOW, // Мало
    OUT_OF_STOCK, // Нет в наличии
}
