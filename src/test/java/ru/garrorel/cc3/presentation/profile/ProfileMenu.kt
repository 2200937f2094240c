/*
 * A shared helper for Robolectric UI tests that reach their screens through the Profile tab's
 * expandable menu.
 */
package ru.garrorel.cc3.presentation.profile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

/**
 * Opens [item] of the Profile tab's menu: opens the tab, waits for the menu, expands [header] and taps the item. An entry is the last
 * node with its text ("Support" is also a button above the menu), and it is tapped through its click action,
 * since the floating "Sign out" button may lie over it.
 */
internal fun AppRule.openFromProfileMenu(header: String, item: String) {
    click(text(R.string.bottom_bar_profile_authorized))
    waitFor(text(R.string.profile_menu_header_personal_account)) // the menu has come
    for (entry in listOf(header, item)) {
        val matcher = hasClickAction() and hasText(entry)
        // Waits up to 30 s for the entry, since an item may appear only after the tap on its
        // header has been processed.
        compose.waitUntil(30_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        // Scrolling first brings an entry far down the menu into the laid-out part of the list
        // before its OnClick action runs.
        compose.onAllNodes(matcher).onLast().performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
    }
}
