/*
 * Decodes each main block polymorphically: it reads the whole JSON object, takes the string under
 * "type" and hands the same object to the serializer registered for that string. Types that are
 * missing or not registered fall back to UnknownBlockResponse. This lets one unexpected block kind
 * decode without failing the list around it. It works only with a JSON decoder and supports
 * decoding only.
 */
package ru.garrorel.cc3.data.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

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

object MainBlocksSerializer : KSerializer<MainBlockResponse> {
    private const val TYPE = "type"

    /**
     * The input is read as a raw JSON object before any concrete class is chosen, so the
     * descriptor is borrowed from JsonObject.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    /**
     * Keys are matched exactly and with case, so a type such as "news" or one not listed here
     * decodes as UnknownBlockResponse.
     */
    private val typeMap = mapOf(
        "PROMO_BANNER" to PromoBannerResponse.serializer(),
        "BANNER_CAROUSEL" to BannerCarouselResponse.serializer(),
        "NEWS" to NewsResponse.serializer(),
        "POPULAR_CATEGORIES" to CategoriesResponse.serializer(),
        "QUICK_ACTIONS" to QuickActionsResponse.serializer(),
        "SOCIAL" to SocialResponse.serializer(),
        "PRODUCTS_CAROUSEL" to ProductsCarouselResponse.serializer(),
        "PRODUCTS_FIXED" to ProductsFixedResponse.serializer(),
        "ENCYCLOPEDIA" to EncyclopediaResponse.serializer(),
        "STORIES" to StoriesResponse.serializer(),
    )

    override fun deserialize(decoder: Decoder): MainBlockResponse {
        // Reading the full tree first means "type" can sit anywhere in the object. The cast throws
        // ClassCastException if this serializer is used outside a JSON format.
        val jsonElement = (decoder as JsonDecoder).decodeJsonElement()
        val jsonDecoder = decoder.json
        // An absent or JSON-null "type" yields null, and typeMap[null] is null, so the block falls
        // back. A non-object element, or a "type" that is an object or array, throws.
        val type = jsonElement.jsonObject[TYPE]?.jsonPrimitive?.contentOrNull
        val serializer = typeMap[type] ?: UnknownBlockResponse.serializer()
        // Decoding goes through the same Json instance, so its settings (such as unknown-key
        // handling) apply to the chosen block class.
        return jsonDecoder.decodeFromJsonElement(serializer, jsonElement)
    }

    override fun serialize(encoder: Encoder, value: MainBlockResponse) {
        throw UnsupportedOperationException("Serialization is not supported")
    }
}
