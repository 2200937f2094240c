/*
 * Holds the immutable state of the main screen: a nullable flag, the search field contents, a
 * badge string, an ordered list of content blocks, an optional group receiver and an optional
 * cover state. The blocks form a closed sealed hierarchy in which every kind carries a Long id. A
 * `when` over MainBlockViewObject must therefore handle every block kind declared here. All types
 * are data classes with only vals, so a change means producing a copy with the field replaced, and
 * equality is by value.
 */
package ru.garrorel.cc3.presentation.main

import androidx.compose.ui.text.input.TextFieldValue
import ru.garrorel.cc3.domain.base.entities.main.QuickActionType
import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.GroupReceiverViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductShortViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * The defaults describe an empty screen with no blocks, an empty search field, an empty badge
 * string and no cover.
 */
data class State(
    val flag: Int? = null,
    val searchText: TextFieldValue = TextFieldValue(),
    val notificationsBadge: String = "",
    val blocks: List<MainBlockViewObject> = emptyList(),
    val groupReceiver: GroupReceiverViewObject? = null,
    val coverState: CoverState? = null
) {
    /**
     * A null coverState means nothing covers the blocks. Error and Loading are the only two kinds
     * of cover.
     */
    sealed interface CoverState {
        /**
         * Bundles the ErrorData with an Intent value stored next to it.
         */
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState
        data object Loading : CoverState
    }

    /**
     * The id is the only member shared by all blocks. Because the interface is sealed, an
     * exhaustive `when` over it needs no else branch.
     */
    sealed interface MainBlockViewObject {
        val id: Long
    }

    data class NewsViewObject(
        override val id: Long,
        val title: UiText,
        val items: List<NewsItemViewObject>,
    ) : MainBlockViewObject {
        data class NewsItemViewObject(
            val id: Long,
            val imageUrl: String,
            val title: String,
            val subtitle: String
        )
    }

    data class StoriesViewObject(
        override val id: Long,
        val topics: List<TopicViewObject>,
    ) : MainBlockViewObject {
        data class TopicViewObject(
            val id: Long,
            val imageUrl: String,
            val name: String,
            val isUnviewed: Boolean
        )
    }

    /**
     * Holds full ProductViewObject items, while the carousel block below holds
     * ProductShortViewObject items.
     */
    data class ProductsFixedViewObject(
        override val id: Long,
        val title: UiText,
        val isButtonVisible: Boolean,
        val products: List<ProductViewObject>,
    ) : MainBlockViewObject

    data class ProductsCarouselViewObject(
        override val id: Long,
        val title: UiText,
        val isButtonVisible: Boolean,
        val products: List<ProductShortViewObject>,
    ) : MainBlockViewObject

    data class BannerCarouselViewObject(
        override val id: Long,
        val items: List<BannerItemViewObject>,
    ) : MainBlockViewObject {
        /**
         * Unlike block ids, this item's id is an Int, and position is a field of its own rather
         * than its index in items.
         */
        data class BannerItemViewObject(
            val imageUrl: String,
            val text: String,
            val id: Int,
            val position: Int,
            val buttonText: String,
            val buttonLink: String,
            val badges: List<BadgeViewObject>
        )
    }

    data class CategoriesViewObject(
        override val id: Long,
        val items: List<CategoryItemViewObject>,
    ) : MainBlockViewObject {
        data class CategoryItemViewObject(
            val imageUrl: String,
            val title: String,
            val link: String
        )
    }

    data class SocialViewObject(
        override val id: Long,
        val title: UiText,
        val link: String,
        val imageUrls: List<String>,
    ) : MainBlockViewObject

    data class PromoBannerViewObject(
        override val id: Long,
        val imageUrl: String,
        val title: String,
        val buttonText: String,
    ) : MainBlockViewObject

    data class EncyclopediaViewObject(
        override val id: Long,
        val imageUrl: String,
        val title: String,
        val subTitle: String,
    ) : MainBlockViewObject

    /**
     * Only id and selectedTabIndex must be given. By default the balance is masked, changes are
     * not animated, the lists are empty and the texts are UiText.EMPTY.
     */
    data class QuickActionsViewObject(
        override val id: Long,
        val selectedTabIndex: Int,
        val animateChanges: Boolean = false,
        val isBalanceMasked: Boolean = true,
        val volumeIndicators: List<VolumeIndicatorViewObject> = emptyList(),
        val bonuses: UiText = UiText.EMPTY,
        val transferPoints: UiText = UiText.EMPTY,
        val services: List<ServiceViewObject> = emptyList()
    ) : MainBlockViewObject {
        /**
         * progress is a Float stored next to the display strings value and max, and nothing here
         * derives one from the others.
         */
        data class VolumeIndicatorViewObject(
            val nameId: Int,
            val value: String,
            val max: String,
            val progress: Float,
        )

        /**
         * nameId and iconId are plain Int ids, and type links the service to a QuickActionType.
         */
        data class ServiceViewObject(
            val nameId: Int,
            val iconId: Int,
            val type: QuickActionType,
        )
    }
}
