package ru.garrorel.cc3.testing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.R as M3
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import ru.garrorel.cc3.MainActivity
import ru.garrorel.cc3.domain.authorization.login.LoginUseCase
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.domain.base.usecases.OpenSessionUseCase
import ru.garrorel.cc3.domain.onboarding.UpdateOnboardingVersionAndAuthCheckUseCase
import ru.garrorel.cc3.stubs.backend.BackendServer

/**
 * Runs the app as a user meets it: Robolectric's application is the manifest's App (its Koin modules),
 * MainActivity is launched by [launch], and the backend replacement of stubs/backend answers on localhost.
 * State before the launch is set through the app's own use cases ([signIn]).
 */
class AppRule : TestRule {
    val backend = BackendServer()
    val compose = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null

    override fun apply(base: Statement, description: Description): Statement {
        val dumping = object : Statement() {
            override fun evaluate() {
                try {
                    base.evaluate()
                } catch (failure: Throwable) {
                    dumpScreen(description)
                    throw failure
                }
            }
        }
        val inner = compose.apply(dumping, description)
        return object : Statement() {
            override fun evaluate() {
                warmUpNativeGraphics()
                backend.startForApp()
                try {
                    inner.evaluate()
                } finally {
                    scenario?.close()
                    stopKoin()
                    backend.shutdown()
                }
            }
        }
    }

    /**
     * Native graphics first used from an image-loading thread abort the JVM ("JniConstants: Class not found:
     * java/nio/FloatBuffer"): use them once on the main thread first.
     */
    private fun warmUpNativeGraphics() {
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsToBuffer(ByteBuffer.allocate(bitmap.byteCount))
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size())
    }

    /**
     * Waits with the Robolectric clock moving, for conditions outside the screen (backend requests, storage):
     * Retrofit resumes on the main looper with plain messages, held back while a frame is due.
     */
    fun waitUntil(timeoutMillis: Long = 30_000, condition: () -> Boolean) =
        compose.waitUntil(timeoutMillis) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); condition() }

    /** On a failure: the semantics tree to stdout and, in native graphics mode, the screen to target/failures/<test>.png. */
    private fun dumpScreen(description: Description) = runCatching {
        println(compose.onAllNodes(isRoot()).onFirst().printToString(Int.MAX_VALUE))
        val native = (description.testClass.getAnnotation(GraphicsMode::class.java)?.value?.name
            ?: System.getProperty("robolectric.graphicsMode")) == GraphicsMode.Mode.NATIVE.name
        if (native) scenario?.onActivity {
            val view = it.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/failures/${description.testClass.simpleName}.${description.methodName}.png")
            file.parentFile.mkdirs()
            file.outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
        }
    }

    val context: Context get() = ApplicationProvider.getApplicationContext()

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    fun <T> await(flow: Flow<T>): T = runBlocking { flow.first() }

    /** The state of a first-run user who chose [deliveryId] and [language] and saw the onboarding. */
    fun openSession(deliveryId: DeliveryId = DeliveryId.LATVIA, language: String = BackendServer.SEEDED_LANGUAGE) {
        await(koin<OpenSessionUseCase>()(language, deliveryId))
        await(koin<UpdateOnboardingVersionAndAuthCheckUseCase>()())
    }

    /** [openSession], then signed in as the seeded member. */
    fun signIn(login: String = BackendServer.SEEDED_LOGIN, password: String = BackendServer.SEEDED_PASSWORD) {
        openSession()
        await(koin<LoginUseCase>()(login, password, false))
    }

    fun launch(link: String? = null): ActivityScenario<MainActivity> {
        val intent = Intent(context, MainActivity::class.java)
        if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        return ActivityScenario.launch<MainActivity>(intent).also { scenario = it }
    }

    fun text(id: Int, vararg args: Any): String = context.getString(id, *args)

    /** Waits until a node shows [text] (substring), then returns it. */
    fun waitFor(text: String, timeoutMillis: Long = 30_000): SemanticsNodeInteraction {
        compose.waitUntil(timeoutMillis) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        return compose.onAllNodesWithText(text, substring = true)[0]
    }

    /** Waits for a clickable node showing [text] (substring) and clicks it. */
    fun click(text: String, timeoutMillis: Long = 30_000) {
        val matcher = hasClickAction() and hasText(text, substring = true)
        compose.waitUntil(timeoutMillis) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(matcher)[0].performClick()
    }

    /**
     * Clicks by the click action, scrolled to first where there is a scroll (profile rows may lie under the
     * sign-out button), waiting with the clock moving (see [waitUntil]).
     */
    fun tap(text: String, substring: Boolean = false) {
        val matcher = hasClickAction() and hasText(text, substring)
        waitUntil { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        runCatching { compose.onAllNodes(matcher)[0].performScrollTo() }
        compose.onAllNodes(matcher)[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Types [value] into the text field labelled [label]. */
    fun input(label: String, value: String) {
        val matcher = hasSetTextAction() and hasText(label, substring = true)
        compose.waitUntil(30_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(matcher)[0].performTextReplacement(value)
    }

    /** [waitFor] with the clock moving (see [waitUntil]), for screens that wait on the backend. */
    fun waitShown(text: String) = waitUntil { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Types [value] into text field number [field] once one is shown (code, PIN and member-id fields have no label). */
    fun typeInto(value: String, field: Int = 0) {
        compose.waitUntil(30_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction())[field].performTextReplacement(value)
    }

    /** Types [value] into the first text field laid out below [label] (labels that stand outside their fields). */
    fun inputBelow(label: String, value: String) {
        val top = waitFor(label).fetchSemanticsNode().positionInRoot.y
        val field = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().first { it.positionInRoot.y > top }
        compose.onNode(SemanticsMatcher("field below $label") { it.id == field.id }).performScrollTo().performTextReplacement(value)
    }

    /** In the open date dialog: the year list (the picker's default range), scrolled to [year], which is picked; the calendar shows that year after. */
    fun pickYear(year: Int) {
        compose.onNode(hasContentDescription(text(M3.string.m3c_date_picker_switch_to_year_selection))).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and hasAnyAncestor(isDialog()))
            .performScrollToIndex(year - DatePickerDefaults.YearRange.first)
        compose.onNode(hasClickAction() and hasText("$year", substring = true)).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Waits for a clickable node showing [text] (substring), scrolls to it and clicks it. */
    fun scrollAndClick(text: String) {
        waitFor(text)
        compose.onAllNodes(hasClickAction() and hasText(text, substring = true))[0].performScrollTo().performClick()
    }

    /** Waits for a selection block showing [title] and [value]. */
    fun waitForBlock(title: String, value: String) =
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(title) and hasText(value)).fetchSemanticsNodes().isNotEmpty() }

    /** Clicks the action icon at the right of the top bar. */
    fun clickTopBarAction() = compose.onAllNodes(hasClickAction() and SemanticsMatcher("top bar action") {
        it.boundsInRoot.bottom < 44f && it.boundsInRoot.left > 300f
    })[0].performClick()
}
