/*
 * Extension functions turn catalog network responses into domain entities: products with their
 * prices and badges, favourite flags, product details with their option forms, office stock
 * levels, and a two-level tree of catalog sections. Nested responses are mapped by calling the
 * matching overload on each child. For example, the product details map the similar and recent
 * products with the product mapper. The functions keep no state, and each call builds new objects.
 */
package ru.garrorel.cc3.data.network.mappers

import java.util.Locale
import ru.garrorel.cc3.data.network.responses.catalog.OfficesAvailabilityResponse
import ru.garrorel.cc3.data.network.responses.catalog.OfficesAvailabilityResponse.AvailabilityResponse
import ru.garrorel.cc3.data.network.responses.catalog.ProductCategoryResponse
import ru.garrorel.cc3.data.network.responses.catalog.ProductDetailsResponse
import ru.garrorel.cc3.data.network.responses.catalog.ProductDetailsResponse.FormResponse
import ru.garrorel.cc3.data.network.responses.catalog.ProductDetailsResponse.OptionTypeResponse
import ru.garrorel.cc3.data.network.responses.catalog.ProductResponse
import ru.garrorel.cc3.data.network.responses.catalog.SectionResponse
import ru.garrorel.cc3.data.network.responses.favorites.ProductFavoriteResponse
import ru.garrorel.cc3.domain.base.entities.catalog.Availability
import ru.garrorel.cc3.domain.base.entities.catalog.OfficeAvailability
import ru.garrorel.cc3.domain.base.entities.catalog.ProductDetails
import ru.garrorel.cc3.domain.base.entities.catalog.ProductDetails.Form
import ru.garrorel.cc3.domain.base.entities.catalog.ProductDetails.Option
import ru.garrorel.cc3.domain.base.entities.catalog.ProductDetails.OptionType
import ru.garrorel.cc3.domain.base.entities.catalog.Section
import ru.garrorel.cc3.domain.base.entities.common.CoralPrice
import ru.garrorel.cc3.domain.base.entities.common.Product
import ru.garrorel.cc3.domain.base.entities.favorites.ProductFavorite

/**
 * A section whose parentId equals this value is treated as a top-level section when the section
 * list is grouped.
 */
const val SECTION_PARENT_ID = 0L

fun ProductCategoryResponse.map(): Pair<String, List<Product>> =
    this.name to this.products.map { it.map() }

fun ProductFavoriteResponse.map(): ProductFavorite =
    ProductFavorite(
        productId = this.productId,
        isFavorite = this.isFavorite
    )

/**
 * The club, retail and original prices all share the response's single currency. The Product
 * constructor is called with positional arguments, so the argument order here must match the order
 * of its parameters.
 */
fun ProductResponse.map(): Product {
    val clubPrice = CoralPrice(
        amount = this.clubAmount,
        currency = this.currency
    )
    val retailPrice = CoralPrice(
        amount = this.retailAmount,
        currency = this.currency
    )
    // If originalAmount is null the product has no original price. Otherwise the amount is read
    // again inside the block.
    val originalPrice = this.originalAmount?.let {
        CoralPrice(
            amount = this.originalAmount,
            currency = this.currency
        )
    }
    return Product(
        this.id,
        this.name,
        this.previewPicture,
        this.detailedPictures,
        this.previewText,
        clubPrice,
        retailPrice,
        originalPrice,
        bonuses,
        this.isAvailable,
        this.isFavorite,
        this.badges.map { it.map() }
    )
}

private fun SectionResponse.map(children: List<Section>): Section {
    return Section(
        id = this.id,
        name = this.name,
        image = this.image,
        code = this.code,
        children = children
    )
}

/**
 * Builds a tree with at most two levels. Sections with parentId 0 become roots, in input order.
 * Every other section goes under the root whose id equals its parentId, and gets an empty children
 * list. For example, take A(id 5, parent 0), B(parent 5) and C(parent 9) with no root of id 9: the
 * result is [A with children [B]], and C is dropped. Deeper descendants are dropped the same way.
 */
fun List<SectionResponse>.map(): List<Section> {
    val sectionResponses = this@map
    val (parents, children) = sectionResponses.partition { it.parentId == SECTION_PARENT_ID }
    return parents.map { parent ->
        val childrenSections =
            children.groupBy { it.parentId }[parent.id]?.map { it.map(emptyList()) }.orEmpty()
        parent.map(childrenSections)
    }
}

/**
 * The when has no else branch, so any new response constant must be mapped here before the code
 * compiles.
 */
private fun OptionTypeResponse.map(): OptionType {
    return when (this) {
        OptionTypeResponse.COLOR -> OptionType.COLOR
        OptionTypeResponse.DESIGN -> OptionType.DESIGN
        OptionTypeResponse.SIZE -> OptionType.SIZE
        OptionTypeResponse.TASTE -> OptionType.TASTE
        OptionTypeResponse.KIND -> OptionType.KIND
    }
}

private fun FormResponse.map(): Form {
    return Form(
        value = this.value,
        description = this.description,
        options = this.options.map { option ->
            Option(
                value = option.value,
                description = option.description,
                product = option.product.map()
            )
        }
    )
}

/**
 * All scalar fields are copied as they are. The lists of similar and recent products and the forms
 * are mapped element by element, and the option type goes through the private enum mapper.
 */
fun ProductDetailsResponse.map(): ProductDetails {
    return ProductDetails(
        description = this.description,
        composition = this.composition,
        components = this.components,
        contraindications = this.contraindications,
        storageMethod = this.storageMethod,
        shelfLife = this.shelfLife,
        countryOfOrigin = this.countryOfOrigin,
        isBaa = this.isBaa,
        shareLink = this.shareLink,
        similarProducts = this.similarProducts.map { it.map() },
        recentProducts = this.recentProducts.map { it.map() },
        optionsType = this.optionType.map(),
        forms = this.forms.map { it.map() }
    )
}

/**
 * The office is mapped with the given locale. The stock level is mapped one to one and stored in
 * the quantity field.
 */
fun OfficesAvailabilityResponse.map(locale: Locale): OfficeAvailability {
    val office = this.office.map(locale)
    val available = when (this.availability) {
        AvailabilityResponse.HIGH -> Availability.HIGH
        AvailabilityResponse.MEDIUM -> Availability.MEDIUM
        AvailabilityResponse.LOW -> Availability.LOW
        AvailabilityResponse.OUT_OF_STOCK -> Availability.OUT_OF_STOCK
    }
    return OfficeAvailability(office = office, quantity = available)
}
