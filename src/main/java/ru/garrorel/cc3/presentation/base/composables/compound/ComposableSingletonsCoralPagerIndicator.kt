/*
 * Holds shared composable lambdas for a CoralPagerIndicator demo: two arrow icons used as button
 * contents, and a column that drives the indicator. The column keeps a remembered current page and
 * shows two indicators bound to it. Two buttons below them step the page back or forward within
 * the range zero to pageCount minus one. The icon lambdas are referenced by the demo lambda's
 * buttons, so all three live in the same object.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal object ComposableSingletonsCoralPagerIndicatorKt {

    /**
     * Back-arrow content for the previous-page button; contentDescription is null, so
     * accessibility services get no label for this icon.
     */
    internal val `lambda$_1965184071`: @Composable RowScope.() -> Unit =
        composableLambdaInstance(-1965184071, false, @Composable fun RowScope.() {
            Icon(
                painter = painterResource(R.drawable.ic_app_arrow_back),
                contentDescription = null,
            )
        }) as @Composable RowScope.() -> Unit

    /**
     * Forward-arrow counterpart, used as content of the next-page button.
     */
    internal val `lambda$915833954`: @Composable RowScope.() -> Unit =
        composableLambdaInstance(915833954, false, @Composable fun RowScope.() {
            Icon(
                painter = painterResource(R.drawable.ic_app_arrow_forward),
                contentDescription = null,
            )
        }) as @Composable RowScope.() -> Unit

    internal val `lambda$_186011197`: @Composable () -> Unit =
        composableLambdaInstance(-186011197, false, @Composable {
            // Fixed page count used by both indicators and as the forward button's upper bound;
            // valid pages run from 0 to 4.
            val pageCount = 5
            Column(
                modifier = Modifier
                    .padding(
                        all = 16.dp,
                    ),
                verticalArrangement = Arrangement.spacedBy(
                    space = 16.dp,
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Remembered across recompositions and starts at the first page; both indicators
                // read it, so any change redraws both.
                var currentPage by remember {
                    mutableIntStateOf(0)
                }
                // This first indicator passes no backgroundColor and relies on
                // CoralPagerIndicator's default for it.
                CoralPagerIndicator(
                    pageCount = pageCount,
                    currentPage = currentPage,
                    indicatorColor = CoralTheme.colors.actionBackgroundColorPrimarySolidNormal,
                )
                // Follows the same currentPage as the indicator above and differs only by
                // backgroundColor.
                CoralPagerIndicator(
                    pageCount = pageCount,
                    currentPage = currentPage,
                    indicatorColor = CoralTheme.colors.actionBackgroundColorPrimarySolidNormal,
                    backgroundColor = CoralTheme.colors.actionBackgroundColorPrimarySubtleNormal,
                )
                // Navigation buttons sit in a row with 8 dp gaps, each fixed to 30 dp height.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        space = 8.dp,
                    ),
                    verticalAlignment = Alignment.Top,
                ) {
                    Button(
                        onClick = {
                            if (currentPage > 0) {
                                // The guard keeps the page at 0 or above, so pressing back on page
                                // 0 does nothing.
                                currentPage -= 1
                            }
                        },
                        modifier = Modifier
                            .height(
                                height = 30.dp,
                            ),
                        content = `lambda$_1965184071`,
                    )
                    Button(
                        onClick = {
                            if (currentPage < pageCount - 1) {
                                // This stops at pageCount - 1, so with 5 pages the page goes from
                                // 3 to 4 and then stays at 4.
                                currentPage += 1
                            }
                        },
                        modifier = Modifier
                            .height(
                                height = 30.dp,
                            ),
                        content = `lambda$915833954`,
                    )
                }
            }
        }) as @Composable () -> Unit
}
