/*
 * Exercises the Contacts service of the seeded member against the stub backend: the list with its
 * tag filters, the contact card, the add and edit form with its validation, import from the device
 * phone book, labels and notes. Tests reach the screens through openList or openCard, act through
 * string resources and visible text, then check the backend's in-memory account, which account and
 * contact read anew on each use. PhoneBook answers the app's phone-book queries and is registered
 * under ContactsContract.AUTHORITY only in the import test.
 */
package ru.garrorel.cc3.presentation.profile.contacts

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.stubs.backend.arr
import ru.garrorel.cc3.stubs.backend.str
import ru.garrorel.cc3.testing.AppRule

/** Contacts: list, card, add and edit, import from the phone book, labels and notes (Home > Services > Contacts). */
@RunWith(RobolectricTestRunner::class)
class ContactsTest {
    @get:Rule
    val app = AppRule()

    /**
     * A getter, so every use reads the backend state again and sees changes the app made. getValue
     * and !! fail the test at once if the seeded member or its account is missing.
     */
    private val account get() = app.backend.state.members.getValue(BackendServer.SEEDED_MEMBER_ID).account!!
    /**
     * first throws if no contact has the id, failing the test there.
     */
    private fun contact(id: Long) = account.contacts.first { it.id == id }

    /**
     * Defaults to the seeded member, and emptyContactList passes the second member's credentials
     * instead.
     */
    private fun openList(login: String = BackendServer.SEEDED_LOGIN, password: String = BackendServer.SEEDED_PASSWORD) {
        app.signIn(login, password)
        app.launch()
        app.click(app.text(R.string.main_services_tab))
        app.click(app.text(R.string.main_contacts))
        app.waitFor(app.text(R.string.contacts_title))
    }

    /**
     * Opens a seeded contact by its shown name and waits for its latest note as proof the card has
     * loaded.
     */
    private fun openCard() {
        openList()
        app.click("Петров Игорь")
        app.waitFor("Отправил каталог в Telegram")
    }

    /** Waits for the [index]-th clickable node showing exactly [text], scrolls to it if it is in a scrolling list, and clicks it. */
    private fun clickButton(text: String, index: Int = 0) {
        val matcher = hasClickAction() and hasText(text)
        // Waits until more than index matches exist, so the index is valid when used.
        app.compose.waitUntil(30_000) { app.compose.onAllNodes(matcher).fetchSemanticsNodes().size > index }
        val node = app.compose.onAllNodes(matcher)[index]
        // performScrollTo fails for a node with no scrolling parent, and runCatching lets the
        // click go ahead anyway.
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    /** The notes on the screen, in their order. */
    private fun notesShown() = app.compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text].joinToString() }.filter { it.startsWith("Отправил") || it.startsWith("Позвонил") || it.startsWith("Встреча") }

    /** A button is clickable only while it is enabled. */
    private fun isEnabled(text: String) = app.compose.onAllNodes(hasClickAction() and hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun contactListAndCard() {
        openList()
        app.waitFor("Петров Игорь")
        // The tag chips carry counts from the seeded data: three contacts in all, one of them
        // inactive.
        app.waitFor(app.text(R.string.contacts_tag_all, 3))
        app.waitFor(app.text(R.string.contacts_tag_inactive, 1))
        app.click(app.text(R.string.contacts_tag_inactive, 1))
        app.waitFor("Бергс Марис")
        // Under the inactive filter, the active contact is no longer in the tree.
        assertEquals(0, app.compose.onAllNodes(hasText("Петров Игорь")).fetchSemanticsNodes().size)
        app.click(app.text(R.string.contacts_tag_all, 3))
        app.click("Петров Игорь")
        app.waitFor("igor.petrov@example.com")
        app.waitFor("Клиент")
        app.waitFor("VIP")
        // Only assigned labels show on the card, so the unassigned partner label has no node.
        assertEquals(0, app.compose.onAllNodes(hasText("Партнёр")).fetchSemanticsNodes().size)
        // the latest note comes first
        assertEquals(listOf("Отправил каталог в Telegram", "Позвонил, рассказал о новинках"), notesShown())
    }

    @Test
    fun addContactWithPhoneMask() {
        openList()
        app.click(app.text(R.string.contacts_add_button))
        app.waitFor(app.text(R.string.contact_edit_new_title))
        app.waitFor("+1") // the mask of the device's country (en-US)
        app.input(app.text(R.string.app_person_name), "Лаура")
        app.input(app.text(R.string.app_person_surname), "Озола")
        // Index 2 is the third editable field, after name and surname. Digits are entered without
        // the country code, which the mask adds, so the saved phone is +1 followed by them.
        app.compose.onAllNodes(hasSetTextAction())[2].performTextReplacement("2025550123")
        clickButton(app.text(R.string.contact_edit_add_button))
        app.waitFor(app.text(R.string.contacts_tag_all, 4))
        // The backend appends new contacts, so last() is the one just added.
        val added = account.contacts.last().fields
        assertEquals("Лаура", added.str("name"))
        assertEquals("+12025550123", added.str("phone"))
    }

    @Test
    fun editContact() {
        openCard()
        // The top bar's action on the card leads to the edit form.
        app.clickTopBarAction()
        app.waitFor(app.text(R.string.contact_edit_update_title))
        app.input("Игорь", "Игорёк")
        clickButton(app.text(R.string.contact_edit_add_button))
        app.waitFor("Петров Игорёк")
        assertEquals("Игорёк", contact(1).fields.str("name"))
        // The phone wasn't touched in the form and must survive the edit unchanged.
        assertEquals("+37120000101", contact(1).fields.str("phone"))
    }

    @Test
    fun importFromPhoneBook() {
        // Registers PhoneBook for the contacts authority and grants READ_CONTACTS before launch,
        // so the app's queries go to it and the app holds the permission.
        Robolectric.buildContentProvider(PhoneBook::class.java).create(ContactsContract.AUTHORITY)
        shadowOf(app.context as Application).grantPermissions(Manifest.permission.READ_CONTACTS)
        openList()
        app.click(app.text(R.string.contacts_add_from_address_book_button))
        app.waitFor(app.text(R.string.contact_device_title))
        app.waitFor("Zane Kalniņa")
        app.click("Līga Ozola")
        app.click(app.text(R.string.contact_device_button))
        // After import the app returns to the contact list.
        app.waitFor("Петров Игорь")
    }

    @Test
    fun assignAndAddLabels() {
        openCard()
        clickButton(app.text(R.string.contact_details_labels_edit), 0)
        app.waitFor(app.text(R.string.contact_labels_title))
        // Tapping an unassigned label assigns it.
        app.click("Партнёр")
        app.click(app.text(R.string.contact_labels_add_button))
        app.input(app.text(R.string.contact_labels_hint), "Соседи")
        clickButton(app.text(R.string.profile_edit_button_add_label))
        // Save is pressed only once the add field has gone, which means the new label was created.
        app.compose.waitUntil(30_000) { app.compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        app.click(app.text(R.string.profile_edit_button_save))
        app.waitFor("Отправил каталог в Telegram")
        app.waitFor("Партнёр")
        app.waitFor("Соседи")
        val created = account.labels.first { it.str("label") == "Соседи" }
        // The card starts with the client and VIP labels, and labelRules shows VIP is id 3. Adding
        // the partner label and the new one gives ids 1, 2, 3 and the created id, compared as a
        // set, so order doesn't matter.
        assertEquals(setOf("1", "2", "3", created["id"].toString()), contact(1).fields.arr("labels").map { it.toString() }.toSet())
    }

    @Test
    fun notesListAndAddNote() {
        openCard()
        // Index 1 picks the second clickable node with this text.
        clickButton(app.text(R.string.contact_details_notes_edit), 1)
        app.waitFor(app.text(R.string.contact_notes_title))
        app.click(app.text(R.string.contact_notes_add_button))
        app.input(app.text(R.string.contact_add_note_hint), "Встреча в офисе в пятницу")
        app.click(app.text(R.string.contact_add_note_save_button))
        // The new note must lead the list, being the latest.
        app.compose.waitUntil(30_000) { notesShown().firstOrNull() == "Встреча в офисе в пятницу" }
        // The backend appends interactions, so the new note is the last one stored.
        assertEquals("Встреча в офисе в пятницу", contact(1).interactions.last().str("interaction"))
    }

    /** The form's rules: the name (2-32 letters of one alphabet) and, for a new contact, a complete phone. */
    @Test
    fun contactFormValidation() {
        openList()
        app.click(app.text(R.string.contacts_add_button))
        app.waitFor("+1")
        val save = app.text(R.string.contact_edit_add_button)
        // The interaction is resolved again on each action, so it keeps reaching the third
        // editable field after recompositions.
        val phone = app.compose.onAllNodes(hasSetTextAction())[2]
        // Save starts disabled on the empty form.
        assertFalse(isEnabled(save))
        // A one-letter name with a complete phone isolates the length rule.
        app.input(app.text(R.string.app_person_name), "A")
        phone.performTextReplacement("2025550123")
        app.waitFor(app.text(R.string.contact_edit_error_length))
        assertFalse(isEnabled(save))
        app.input("A", "Annа") // the last letter is Cyrillic
        phone.performTextReplacement("2025550124")
        app.waitFor(app.text(R.string.contact_edit_error_alphabet))
        assertFalse(isEnabled(save))
        app.input("Annа", "Anna")
        // Six digits are an incomplete phone, so save stays disabled even with a valid name.
        phone.performTextReplacement("202555")
        assertFalse(isEnabled(save))
        phone.performTextReplacement("2025550125")
        // Save is only checked, never pressed, so the backend still holds the three seeded
        // contacts.
        assertTrue(isEnabled(save))
        assertEquals(3, account.contacts.size)
    }

    @Test
    fun emptyContactList() {
        // The second member has no contacts, so the stub screen shows with a count of 0.
        openList(BackendServer.SECOND_LOGIN, BackendServer.SECOND_PASSWORD)
        app.waitFor(app.text(R.string.contacts_stub_title))
        app.waitFor(app.text(R.string.contacts_tag_all, 0))
    }

    /** Tapping an assigned label takes it off; a label name that exists already is refused (409). */
    @Test
    fun labelRules() {
        openCard()
        clickButton(app.text(R.string.contact_details_labels_edit), 0)
        app.waitFor("Партнёр")
        // Tapping the assigned client label takes it off, and after saving only id 3 remains.
        app.click("Клиент")
        app.click(app.text(R.string.profile_edit_button_save))
        app.waitFor("Отправил каталог в Telegram")
        assertEquals(listOf("3"), contact(1).fields.arr("labels").map { it.toString() })
        clickButton(app.text(R.string.contact_details_labels_edit), 0)
        app.click(app.text(R.string.contact_labels_add_button))
        app.input(app.text(R.string.contact_labels_hint), "vip")
        clickButton(app.text(R.string.profile_edit_button_add_label))
        // The existing label is "VIP", so refusing "vip" means names are compared without regard
        // to case. The message comes from the backend's reply.
        app.waitFor("The label already exists")
        // The refused label isn't created, so the count stays at the seeded three.
        assertEquals(3, account.labels.size)
    }

    /** A note of fewer than three characters is not sent. */
    @Test
    fun shortNoteIsRefused() {
        openCard()
        // The add-note button on the card opens the note input directly.
        clickButton(app.text(R.string.contact_details_notes_add_button))
        app.input(app.text(R.string.contact_add_note_hint), "ok")
        app.click(app.text(R.string.contact_add_note_save_button))
        app.waitFor(app.text(R.string.contact_notes_error_field))
        // The short note isn't stored, so the contact keeps its two seeded notes.
        assertEquals(2, contact(1).interactions.size)
    }
}

/** The phone book of the device: two people, one without an e-mail. */
class PhoneBook : ContentProvider() {
    /**
     * Each row holds, by position, an id, a display name, a third contacts column left null, a
     * phone and an e-mail.
     */
    private val people = listOf(
        arrayOf<Any?>(11L, "Zane Kalniņa", null, "+37126000011", "zane@example.com"),
        arrayOf<Any?>(12L, "Līga Ozola", null, "+37126000012", null),
    )

    /**
     * Returning true reports that the provider was created.
     */
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // The cursor's columns are the caller's projection, so each added row must match it in
        // count and order: three values for contacts, one for phones and one for emails.
        val cursor = MatrixCursor(projection)
        // The last path segment picks the table. The platform's contacts, phone and e-mail content
        // URIs end in contacts, phones and emails.
        val kind = uri.pathSegments.last()
        // With selection args, only the person whose id equals the first arg is kept (args ["12"]
        // keeps the second person). The selection text itself is ignored.
        val rows = people.filter { args == null || it[0].toString() == args[0] }
        // Any other last segment matches no branch, so the cursor comes back empty.
        for (row in rows) when (kind) {
            "contacts" -> cursor.addRow(arrayOf(row[0], row[1], row[2]))
            "phones" -> cursor.addRow(arrayOf(row[3]))
            "emails" -> if (row[4] != null) cursor.addRow(arrayOf(row[4]))
        }
        return cursor
    }

    /**
     * The other operations do nothing: no type, no insert, and zero rows deleted or updated.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
