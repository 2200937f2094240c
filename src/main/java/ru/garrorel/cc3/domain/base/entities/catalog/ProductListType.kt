/*
 * Names the two kinds of product list: by category or by tag.
 */
package ru.garrorel.cc3.domain.base.entities.catalog

enum class ProductListType {
    CATEGORY,
    TAG,
}
