/*
 * Checks the stories viewer opened from the feed. The viewer can be closed by its icon, and taps
 * on either half of the screen move between stories and topics. Stories also advance on their own
 * when a story's time runs out. The Compose clock is paused once the stories open, so each step
 * moves it by a set amount with advance, and the checks read text after each move.
 */
package ru.garrorel.cc3.presentation.main.stories

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.garrorel.cc3.presentation.catalog.iconsBeside
import ru.garrorel.cc3.presentation.catalog.shown
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

/** The stories play against the test clock (each story lasts 5 s), which the tests move by hand. */
@RunWith(RobolectricTestRunner::class)
// Legacy graphics: under native graphics the tap on the stories row does not open them in this test.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class StoriesTest {
    @get:Rule
    val app = AppRule()

    private fun openStories() {
        app.signIn()
        app.launch()
        app.waitFor("Новинки")
        app.compose.mainClock.autoAdvance = false
        app.shown("Новинки", unmerged = true).performClick()
        // 500 ms lets the opening settle without reaching a story's 5 s end.
        advance(500)
    }

    private fun advance(millis: Long) {
        app.compose.mainClock.advanceTimeBy(millis)
        app.compose.waitForIdle()
    }

    private fun shows(text: String) = app.compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** A short tap on the left or the right half of the screen. */
    private fun tap(right: Boolean) {
        // The tap lands on the root at a quarter or three quarters of its width, halfway down; for
        // a 1080 px wide root that is x = 270 or x = 810.
        app.compose.onAllNodes(isRoot()).onFirst().performTouchInput { click(Offset(if (right) width * 0.75f else width * 0.25f, height / 2f)) }
        advance(300)
    }

    @Test
    fun storiesOpenFromTheFeedAndClose() {
        openStories()
        assertTrue(shows("User1"))
        app.iconsBeside("User1").last().performClick()
        advance(1000)
        assertTrue(shows(app.text(R.string.main_quick_actions_categories)))
    }

    @Test
    fun tapsAndTimeMoveThroughTheStoriesUntilTheScreenCloses() {
        openStories()
        // The first topic has five stories: the fifth tap to the right opens the second topic.
        repeat(4) { tap(right = true) }
        assertTrue(shows("User1"))
        tap(right = true)
        assertTrue(shows("User2"))
        // Back from its first story: the last story of the first topic.
        tap(right = false)
        assertTrue(shows("User1"))
        // A story ends after 5 s; the end of the last story closes the screen.
        advance(5_000)
        assertTrue(shows("User2"))
        advance(5_000)
        // The 5 s above ends the final story; the extra second lets the closing finish before the
        // feed is checked.
        advance(1_000)
        assertTrue(shows(app.text(R.string.main_quick_actions_categories)))
    }
}
