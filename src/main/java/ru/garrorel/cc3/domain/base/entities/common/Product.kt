/*
 * Immutable catalog item holding pictures, text, club, retail and optional original prices, bonus
 * points, availability, favorite flag and badges.
 */
package ru.garrorel.cc3.domain.base.entities.common

data class Product(
    val id: Long,
    val name: String,
    val previewPicture: String,
    val detailedPictures: List<String>,
    val previewText: String,
    val clubPrice: CoralPrice,
    val retailPrice: CoralPrice,
    val originalPrice: CoralPrice?,
    val bonusPoints: Double,
    val isAvailable: Boolean,
    val isFavorite: Boolean,
    val badges: List<Badge>
)
