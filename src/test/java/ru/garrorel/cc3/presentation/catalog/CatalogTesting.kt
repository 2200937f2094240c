/*
 * Shared Compose test helpers for the commerce screens, written as AppRule extensions. They find
 * nodes by text and by position, because icon buttons carry no text. Positions come from bounds in
 * root: iconsIn collects textless clickables within a vertical band, and the band comes from a
 * text's row or the app bar height. Scrolling picks the tallest vertical list and centres the
 * target. The wait helpers poll the compose tree, or the backend log, storage and toasts, for up
 * to 30 s.
 */
package ru.garrorel.cc3.presentation.catalog

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import org.robolectric.shadows.ShadowToast
import ru.garrorel.cc3.testing.AppRule

// Helpers of the commerce part's tests (home feed, catalog, cart, favourites): the screens' icon buttons carry no text.

/** The first laid-out node showing [text] (lazy lists keep zero-sized nodes of recycled items in the tree). */
internal fun AppRule.shown(text: String, unmerged: Boolean = false): SemanticsNodeInteraction {
    // The wait guarantees at least one match exists. If none of the matches has a nonzero size,
    // indexOfFirst gives -1 and the indexed lookup fails.
    waitFor(text)
    val nodes = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = unmerged)
    // For example, a recycled 0x0 node at index 0 and a visible one at index 1 return the node at
    // index 1.
    return nodes[nodes.fetchSemanticsNodes().indexOfFirst { it.size.width > 0 && it.size.height > 0 }]
}

/** Scrolls to the text and clicks it (not the first clickable holding it), e.g. a product card's name above its cart buttons. */
internal fun AppRule.tapText(text: String) {
    waitFor(text)
    scrollTo(text)
    // Clicking the unmerged text node targets the text itself rather than the whole merged card.
    shown(text, unmerged = true).performClick()
}

/** The clickable nodes without text whose middle lies in [rows], left to right. */
private fun AppRule.iconsIn(rows: ClosedFloatingPointRange<Float>): List<SemanticsNodeInteraction> {
    // The index is carried through the filtering so each kept node maps back to an interaction
    // from this same query.
    val clickables = compose.onAllNodes(hasClickAction())
    return clickables.fetchSemanticsNodes().withIndex()
        .filter { (_, node) -> node.boundsInRoot.center.y in rows && node.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() }
        .sortedBy { it.value.boundsInRoot.left }
        .map { clickables[it.index] }
}

/** The icon buttons and switches on the row of [text]. */
internal fun AppRule.iconsBeside(text: String) =
    shown(text).fetchSemanticsNode().let { iconsIn(it.positionInRoot.y..it.positionInRoot.y + it.size.height) }

/** The icon buttons of the app bar: back, then the actions. */
internal fun AppRule.iconsAtTop() = iconsIn(0f..56 * context.resources.displayMetrics.density)

/** The buttons of the product card showing [name], scrolled into view: favourite, then add, or decrease and increase. */
internal fun AppRule.cardButtons(name: String): List<SemanticsNodeInteraction> {
    waitFor(name)
    scrollTo(name, unmerged = false)
    // A card is a clickable holding the name, and its buttons are the clickables directly under
    // it.
    val buttons = compose.onAllNodes(hasClickAction() and hasParent(hasClickAction() and hasText(name, substring = true)))
    // The list size is fixed when fetched, so call again after the card changes.
    return List(buttons.fetchSemanticsNodes().size) { buttons[it] }
}

/** Waits until the card showing [name] has [count] buttons (the cart button changed), then returns them. */
internal fun AppRule.cardButtons(name: String, count: Int): List<SemanticsNodeInteraction> {
    // Re-queries on every poll, since adding to or removing from the cart changes how many buttons
    // the card has.
    compose.waitUntil(30_000) { cardButtons(name).size == count }
    return cardButtons(name)
}

/** Scrolls the screen's (tallest) vertical list until the text [text] (with [unmerged] false: the whole item showing it) lies in view. */
internal fun AppRule.scrollTo(text: String, unmerged: Boolean = true) {
    val vertical = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
    val holding = compose.onAllNodes(vertical and hasAnyDescendant(hasText(text, substring = true)))
    // Prefers vertical lists that already contain the text. Otherwise it falls back to lists that
    // can scroll to a node.
    val lists = if (holding.fetchSemanticsNodes().isNotEmpty()) holding else compose.onAllNodes(vertical and hasScrollToNodeAction())
    val heights = lists.fetchSemanticsNodes().map { it.size.height }
    // With no vertical list on screen there is nothing to scroll.
    if (heights.isEmpty()) return
    // Takes the tallest list; on equal heights, the first one wins.
    val list = lists[heights.indexOf(heights.max())]
    // Only a fallback list is scrolled to the node; a list already holding the text is just
    // centred.
    if (lists !== holding) list.performScrollToNode(hasText(text, substring = true))
    // To the middle of the viewport: clear of bars and buttons laid over the list's edges.
    val viewport = list.fetchSemanticsNode().boundsInRoot
    val node = shown(text, unmerged).fetchSemanticsNode()
    // For example, a node at y 900 with height 100 and a viewport centre at 600 gives 350, so the
    // list scrolls down by 350 px.
    val by = node.positionInRoot.y + node.size.height / 2f - viewport.center.y
    if (by != 0f) list.performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, by) }
}

/**
 * Waits up to 30 s until no node in the merged tree contains the text.
 */
internal fun AppRule.waitGone(text: String) = compose.waitUntil(30_000) {
    compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty()
}

/** Waits, letting the app run, until [condition] holds (for conditions outside the screen: backend, storage, toasts). */
internal fun AppRule.eventually(condition: () -> Boolean) {
    // The deadline is wall-clock time, checked before each retry, so a condition that is true on
    // the first check never fails the deadline.
    val until = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < until) { "Condition not met within 30 s" }
        // Each pass idles the UI and sleeps 50 ms, so background work can finish between checks.
        compose.waitForIdle()
        Thread.sleep(50)
    }
}

/**
 * A prefix match, so "GET path" matches whatever status follows it, while "GET path 200" needs
 * success.
 */
internal fun AppRule.waitForRequest(request: String) = eventually { backend.requests.any { it.startsWith(request) } }

/**
 * Only the latest toast is compared, so an earlier toast with the same text does not count.
 */
internal fun AppRule.waitForToast(text: String) = eventually { ShadowToast.getTextOfLatestToast() == text }

/** Waits until the clickable item showing [name] also shows exactly [text] (a card's cart counter, an office's stock). */
internal fun AppRule.waitForItem(name: String, text: String) = compose.waitUntil(30_000) {
    // The name may be a substring, but the text must equal one of the node's texts, so "1" does
    // not match "12".
    compose.onAllNodes(hasClickAction() and hasText(name, substring = true) and hasText(text)).fetchSemanticsNodes().isNotEmpty()
}
