/*
 * Holds ready-made composable lambdas as values inside one object, so callers pass or invoke a
 * shared instance instead of building the content inline. One lambda draws a help icon and hands
 * its click to the caller, one builds a complete main screen state from fixed sample blocks and
 * hands it to Root, and one feeds three fixed topics to StoriesBlock. The lambdas share no mutable
 * state and do not depend on one another, so they can be invoked in any order or on their own.
 * Their @Composable types allow them to be invoked only from other composable code.
 */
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
 * Each member is a val initialised once, when the object is first accessed, so every caller reads
 * the same lambda instance rather than a new one. Internal visibility keeps the object inside its
 * module. Within mainScreenLambda, the order of the blocks list is the only ordering passed to
 * State: carousel banner, quick actions, promo banner, news, categories, social, then
 * encyclopedia. The screen state also carries the flag looked up with the key "ru" and an empty
 * search field.
 */
internal object ComposableSingletonsMainScreenKt {
    @JvmField
    internal val helpIconLambda: @Composable (Function0<Unit>) -> Unit = { onClick ->
        CoralIcon(
            icon = R.drawable.ic_app_help,
            tint = CoralTheme.colors.contentForegroundColorNeutralTetriary,
            onClick = onClick
        )
    }

    /**
     * Renders the main screen from fixed sample data only, with no loading or network step. The
     * emitter callback is empty, so every action raised by the screen is dropped. Each volume
     * indicator passes its progress as a separate value; nothing here computes it from value
     * and max, so the two can disagree.
     */
    @JvmField
    internal val mainScreenLambda: @Composable () -> Unit = {
        val carouselBanner = BannerCarouselViewObject(
            id = 0L,
            items = listOf(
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
            selectedTabIndex = 0,
            volumeIndicators = listOf(
                VolumeIndicatorViewObject(
                    nameId = R.string.main_volume_indicator_lo,
                    value = "62",
                    max = "92",
                    progress = 0.66f
                ),
                VolumeIndicatorViewObject(
                    nameId = R.string.main_volume_indicator_go,
                    value = "154",
                    max = "500",
                    progress = 0.40f
                ),
                VolumeIndicatorViewObject(
                    nameId = R.string.main_volume_indicator_sop,
                    value = "62",
                    max = "92",
                    progress = 0.66f
                ),
            ),
            bonuses = UiText("1 000 $"),
            transferPoints = UiText("300"),
        )

        val promoBanner = PromoBannerViewObject(
            id = 2L,
            imageUrl = "",
            title = "Получите все привелегии Coral Club",
            buttonText = "Вступить в клуб"
        )

        val news = NewsViewObject(
            id = 3L,
            title = UiText("Мероприятия"),
            items = listOf(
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
            items = listOf(
                CategoriesViewObject.CategoryItemViewObject(
                    imageUrl = "",
                    title = "Заголовок1 Заголовок1 Заголовок1",
                    link = "Подзаголовок1 Подзаголовок1 Подзаголовок1"
                ),
                CategoriesViewObject.CategoryItemViewObject(
                    imageUrl = "",
                    title = "Заголовок2",
                    link = "Подзаголовок2"
                ),
                CategoriesViewObject.CategoryItemViewObject(
                    imageUrl = "",
                    title = "Заголовок3",
                    link = "Подзаголовок3"
                ),
            )
        )
        val social = SocialViewObject(
            id = 4L,
            title = UiText("Instagram"),
            link = "http://instagram",
            imageUrls = listOf("", "", "", "", "", ""),
        )
        val encyclopedia = EncyclopediaViewObject(
            132L,
            "",
            title = "Вы имеете право знать",
            subTitle = "B-Luron works to nourish and regenerate"
        )
        Root(
            state = State(
                flag = Flags.get("ru"),
                searchText = TextFieldValue(""),
                blocks = listOf(carouselBanner, quickActions, promoBanner, news, categories, social, encyclopedia)
            ),
            emitter = {

            }
        )
    }

    /**
     * Shows the stories block with three fixed topics. Two have isUnviewed set to true and one has it
     * false, so both states appear side by side. The click callback is empty, so tapping a topic
     * has no effect.
     */
    @JvmField
    internal val storiesLambda: @Composable () -> Unit = {
        val dd = State.StoriesViewObject.TopicViewObject(
            id = 1L,
            imageUrl = "",
            name = "Name",
            isUnviewed = true
        )
        val dd2 = State.StoriesViewObject.TopicViewObject(
            id = 2L,
            imageUrl = "",
            name = "Name2",
            isUnviewed = true
        )
        val dd3 = State.StoriesViewObject.TopicViewObject(
            id = 3L,
            imageUrl = "",
            name = "Name3",
            isUnviewed = false
        )
        val topics = listOf(dd, dd2, dd3)
        StoriesBlock(topics, {})
    }
}
