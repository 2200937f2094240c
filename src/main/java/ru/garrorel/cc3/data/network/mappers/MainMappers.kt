/*
 * Converts the main-screen network responses into domain blocks. The public list mapper dispatches
 * on each response's subtype and drops unknown blocks. Each block mapper copies the block's id and
 * position and passes nested item lists through private per-item mappers. Badges and products
 * reuse the BadgeResponse and ProductResponse mappers. Every function here is a pure conversion
 * with no shared state, so they can be called in any order.
 */
package ru.garrorel.cc3.data.network.mappers

import ru.garrorel.cc3.data.network.responses.catalog.ProductResponse
import ru.garrorel.cc3.data.network.responses.common.BadgeResponse
import ru.garrorel.cc3.data.network.responses.main.BannerCarouselResponse
import ru.garrorel.cc3.data.network.responses.main.CategoriesResponse
import ru.garrorel.cc3.data.network.responses.main.EncyclopediaResponse
import ru.garrorel.cc3.data.network.responses.main.MainBlockResponse
import ru.garrorel.cc3.data.network.responses.main.NewsResponse
import ru.garrorel.cc3.data.network.responses.main.ProductsCarouselResponse
import ru.garrorel.cc3.data.network.responses.main.ProductsFixedResponse
import ru.garrorel.cc3.data.network.responses.main.PromoBannerResponse
import ru.garrorel.cc3.data.network.responses.main.QuickActionsResponse
import ru.garrorel.cc3.data.network.responses.main.SocialResponse
import ru.garrorel.cc3.data.network.responses.main.StoriesResponse
import ru.garrorel.cc3.data.network.responses.main.UnknownBlockResponse
import ru.garrorel.cc3.domain.base.entities.main.BannerCarousel
import ru.garrorel.cc3.domain.base.entities.main.Categories
import ru.garrorel.cc3.domain.base.entities.main.Encyclopedia
import ru.garrorel.cc3.domain.base.entities.main.IndicatorType
import ru.garrorel.cc3.domain.base.entities.main.MainBlock
import ru.garrorel.cc3.domain.base.entities.main.News
import ru.garrorel.cc3.domain.base.entities.main.ProductsCarousel
import ru.garrorel.cc3.domain.base.entities.main.ProductsFixed
import ru.garrorel.cc3.domain.base.entities.main.PromoBanner
import ru.garrorel.cc3.domain.base.entities.main.QuickActions
import ru.garrorel.cc3.domain.base.entities.main.Social
import ru.garrorel.cc3.domain.base.entities.main.Stories

/**
 * Keeps the input order and removes only unknown blocks, so the result can be shorter than the
 * input. For example, [banner, unknown, news] becomes [BannerCarousel, News], and an empty list
 * gives an empty list. The when has no else branch, so a new response subtype must get a branch
 * here before the code compiles.
 */
fun List<MainBlockResponse>.map(): List<MainBlock> = mapNotNull {
    when (it) {
        is UnknownBlockResponse -> null
        is BannerCarouselResponse -> it.map()
        is PromoBannerResponse -> it.map()
        is NewsResponse -> it.map()
        is CategoriesResponse -> it.map()
        is SocialResponse -> it.map()
        is QuickActionsResponse -> it.map()
        is ProductsCarouselResponse -> it.map()
        is ProductsFixedResponse -> it.map()
        is EncyclopediaResponse -> it.map()
        is StoriesResponse -> it.map()
    }
}

/**
 * Badges are mapped one by one and keep their order. Every other field is copied unchanged.
 */
private fun BannerCarouselResponse.BannerItemResponse.map() = BannerCarousel.BannerItem(
    imageUrl = imageUrl,
    text = text,
    id = id,
    position = position,
    buttonText = buttonText,
    buttonLink = buttonLink,
    badges = badges.map(BadgeResponse::map)
)

/**
 * Each banner item goes through the private item mapper above, and the block's id and position are
 * copied as they are.
 */
fun BannerCarouselResponse.map() = BannerCarousel(
    id = id,
    position = position,
    items = items.map(BannerCarouselResponse.BannerItemResponse::map)
)

fun PromoBannerResponse.map() = PromoBanner(
    id = id,
    position = position,
    imageUrl = imageUrl,
    text = text,
    buttonText = buttonText,
    buttonLink = buttonLink
)

/**
 * A news item keeps its own link, which is separate from the block header link.
 */
private fun NewsResponse.NewsItemResponse.map() = News.NewsItem(
    id = id,
    position = position,
    imageUrl = imageUrl,
    title = title,
    subtitle = subtitle,
    link = link
)

/**
 * The response's link is the link on the block header. It is separate from each item's own link.
 */
fun NewsResponse.map() = News(
    id = id,
    position = position,
    title = title,
    link = link,
    items = items.map(NewsResponse.NewsItemResponse::map)
)

/**
 * Category items have no id, so only the position, image, title and link are carried over.
 */
private fun CategoriesResponse.CategoryItemResponse.map() = Categories.CategoryItem(
    position = position,
    imageUrl = imageUrl,
    title = title,
    link = link
)

/**
 * Item order from the response is kept. The position value is copied, not recomputed from the list
 * index.
 */
fun CategoriesResponse.map() = Categories(
    id = id,
    position = position,
    items = items.map(CategoriesResponse.CategoryItemResponse::map)
)

/**
 * The indicator type is converted through the enum mapper below. The value and max are copied
 * without any range check.
 */
private fun QuickActionsResponse.VolumeIndicatorResponse.map() = QuickActions.VolumeIndicator(
    type = type.map(),
    value = value,
    max = max
)

/**
 * The quick actions and the masked flag are not read from the response: every mapped block has an
 * empty quick action list and a masked balance.
 */
fun QuickActionsResponse.map() = QuickActions(
    id = id,
    position = position,
    volumeIndicators = volumeIndicators.map(QuickActionsResponse.VolumeIndicatorResponse::map),
    currency = currency,
    bonuses = bonuses,
    transferPoints = transferPoints,
    quickActions = emptyList(),
    isBalanceMasked = true
)

/**
 * Maps each response constant to the domain constant of the same name, one to one. A new response
 * constant needs a branch here, because the when has no else branch.
 */
fun QuickActionsResponse.IndicatorTypeResponse.map() = when (this) {
    QuickActionsResponse.IndicatorTypeResponse.LO -> IndicatorType.LO
    QuickActionsResponse.IndicatorTypeResponse.GO -> IndicatorType.GO
    QuickActionsResponse.IndicatorTypeResponse.SOP -> IndicatorType.SOP
    QuickActionsResponse.IndicatorTypeResponse.SOP2 -> IndicatorType.SOP2
}

/**
 * The image URL list is passed through as is, without per-item mapping.
 */
fun SocialResponse.map() = Social(
    id = id,
    position = position,
    title = title,
    link = link,
    imageUrls = imageUrls
)

/**
 * This mapper has the same shape as the fixed-products mapper below. The two differ only in the
 * domain type they build.
 */
fun ProductsCarouselResponse.map() = ProductsCarousel(
    id = id,
    position = position,
    title = title,
    link = link,
    items = items.map(ProductResponse::map)
)

fun ProductsFixedResponse.map() = ProductsFixed(
    id = id,
    position = position,
    title = title,
    link = link,
    items = items.map(ProductResponse::map)
)

fun EncyclopediaResponse.map() = Encyclopedia(
    id = id,
    position = position,
    imageUrl = imageUrl,
    title = title,
    subTitle = subTitle
)

/**
 * A story has no id or position; only its display and button fields are copied.
 */
private fun StoriesResponse.StoryResponse.map() = Stories.Story(
    imageUrl = imageUrl,
    title = title,
    description = description,
    buttonText = buttonText,
    buttonLink = buttonLink
)

/**
 * The unviewed flag is copied from the response, not worked out from the topic's stories.
 */
private fun StoriesResponse.TopicResponse.map() = Stories.Topic(
    id = id,
    imageUrl = imageUrl,
    name = name,
    isUnviewed = isUnviewed,
    stories = stories.map(StoriesResponse.StoryResponse::map)
)

/**
 * Topics and the stories inside them keep the order in which the response lists them.
 */
fun StoriesResponse.map() = Stories(
    id = id,
    position = position,
    topics = topics.map(StoriesResponse.TopicResponse::map)
)
