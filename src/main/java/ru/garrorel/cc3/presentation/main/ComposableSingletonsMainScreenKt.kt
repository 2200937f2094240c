package ru.garrorel.cc3.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import com.github.dorvoria.drawable.Flags
import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.main.State.BannerCarouselViewObject
import ru.garrorel.cc3.presentation.main.State.BannerCarouselViewObject.BannerItemViewObject
import ru.garrorel.cc3.presentation.main.State.CategoriesViewObject
import ru.garrorel.cc3.presentation.main.State.EncyclopediaViewObject
import ru.garrorel.cc3.presentation.main.State.NewsViewObject
import ru.garrorel.cc3.presentation.main.State.PromoBannerViewObject
import ru.garrorel.cc3.presentation.main.State.QuickActionsViewObject
import ru.garrorel.cc3.presentation.main.State.QuickActionsViewObject.VolumeIndicatorViewObject
import ru.garrorel.cc3.presentation.main.State.SocialViewObject
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Holds composable lambdas as fields of a single object, so each lambda is created once and the
 * same instance is reused on every call instead of being allocated per recomposition.
 */
internal object ComposableSingletonsMainScreenKt {
    /**
     * Exposes the value as a plain static field with no getter, because the lambda never changes
     * after the object is initialised.
     */
    @JvmField
    internal val helpIconLambda: @Composable (Function0<Unit>) -> Unit = { onClick ->
        CoralIcon(
            resourceIcon = R.drawable.ic_app_help,
            tintColor = CoralTheme.colors.contentForegroundColorNeutralTetriary,
            onClick = onClick
        )
    }

    /**
     * Renders the main screen from fixed sample data only, with no loading or network step. The
     * dispatch callback is empty, so every action raised by the screen is dropped. Each volume
     * indicator passes its percentage as a separate value; nothing here computes it from volume
     * and maxVolume, so the two can disagree.
     */
    @JvmField
    internal val mainScreenLambda: @Composable () -> Unit = {
        val carouselBanner = BannerCarouselViewObject(
            id = 0L,
            banners = listOf(
                    BannerItemViewObject(
                        "",
                        "Промариновый коллаген\n" + "Treptides для более упругой кожи",
                        1,
                        0,
                        "Купить сейчас",
                        "",
                        listOf(BadgeViewObject("-20%", Color.Black, Color.White))
                    ),
                    BannerItemViewObject(
                        "",
                        "Промариновый коллаген\n" + "Treptides для более упругой кожи",
                        2,
                        1,
                        "Купить потом",
                        "",
                        listOf(BadgeViewObject("-10%", Color.Black, Color.White))
                    ),
                )
        )

        val quickActions = QuickActionsViewObject(
            id = 1L,
            level = 0,
            isExpanded = true,
            volumeIndicators = listOf(
                VolumeIndicatorViewObject(
                    title = R.string.main_volume_indicator_lo,
                    volume = "62",
                    maxVolume = "92",
                    percentage = 0.66f
                ),
                VolumeIndicatorViewObject(
                    title = R.string.main_volume_indicator_go,
                    volume = "154",
                    maxVolume = "500",
                    percentage = 0.40f
                ),
                VolumeIndicatorViewObject(
                    title = R.string.main_volume_indicator_sop,
                    volume = "62",
                    maxVolume = "92",
                    percentage = 0.66f
                ),
            ),
            bonuses = UiText("1 000 $"),
            coins = UiText("300"),
        )

        val promoBanner = PromoBannerViewObject(
            id = 2L,
            imageUrl = "",
            title = "Получите все привелегии Coral Club",
            buttonTitle = "Вступить в клуб"
        )

        val news = NewsViewObject(
            id = 3L,
            title = UiText("Мероприятия"),
            newsList = listOf(
                NewsViewObject.NewsItemViewObject(
                    id = 0L,
                    imageUrl = "",
                    title = "Заголовок1 ывфы вфыв фыв фыв фыв фыв ",
                    subtitle = "Подзаголовок1"
                ),
                NewsViewObject.NewsItemViewObject(
                    id = 1L,
                    imageUrl = "",
                    title = "Заголовок2",
                    subtitle = "Подзаголовок2"
                ),
                NewsViewObject.NewsItemViewObject(
                    id = 2L,
                    imageUrl = "",
                    title = "Заголовок3",
                    subtitle = "Подзаголовок3"
                ),
            )
        )

        val categories = CategoriesViewObject(
            id = 4L,
            categoryItems = listOf(
                CategoriesViewObject.CategoryItemViewObject(
                    imageUrl = "",
                    title = "Заголовок1 Заголовок1 Заголовок1",
                    subtitle = "Подзаголовок1 Подзаголовок1 Подзаголовок1"
                ),
                CategoriesViewObject.CategoryItemViewObject(
                    imageUrl = "",
                    title = "Заголовок2",
                    subtitle = "Подзаголовок2"
                ),
                CategoriesViewObject.CategoryItemViewObject(
                    imageUrl = "",
                    title = "Заголовок3",
                    subtitle = "Подзаголовок3"
                ),
            )
        )
        val social = SocialViewObject(
            id = 4L,
            title = UiText("Instagram"),
            description = "http://instagram",
            images = listOf("", "", "", "", "", ""),
        )
        val encyclopedia = EncyclopediaViewObject(
            132L,
            "",
            title = "Вы имеете право знать",
            buttonTitle = "B-Luron works to nourish and regenerate"
        )
        Root(
            state = State(
                country = Flags.get("ru"),
                promoCode = TextFieldValue(""),
                city = "13",
                data = listOf(carouselBanner, quickActions, promoBanner, news, categories, social, encyclopedia)
            ),
            dispatch = {

            }
        )
    }

    /**
     * Shows the stories block with three fixed topics. Two have hasNew set to true and one has it
     * false, so both states appear side by side. The click callback is empty, so tapping a topic
     * has no effect.
     */
    @JvmField
    internal val storiesLambda: @Composable () -> Unit = {
        val dd = State.StoriesViewObject.TopicViewObject(
            id = 1L,
            imageUrl = "",
            title = "Name",
            hasNew = true
        )
        val dd2 = State.StoriesViewObject.TopicViewObject(
            id = 2L,
            imageUrl = "",
            title = "Name2",
            hasNew = true
        )
        val dd3 = State.StoriesViewObject.TopicViewObject(
            id = 3L,
            imageUrl = "",
            title = "Name3",
            hasNew = false
        )
        val topics = listOf(dd, dd2, dd3)
        StoriesBlock(topics, {})
    }
}
