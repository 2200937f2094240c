/*
 * Robolectric test that the application starts its dependency graph: the context must be the App
 * class, and Koin must resolve each data source.
 */
package ru.garrorel.cc3

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.domain.base.sources.AnalyticsSource
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.MessagingSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

/** Robolectric starts the manifest's App: its Koin modules load and the data sources resolve from them. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Stopping Koin clears its global context, so the next test's App can start it again; Koin
     * refuses a second start while one is running.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun appStartsKoinWithTheDataSources() {
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is App)
        val koin = GlobalContext.get()
        // Each get throws if Koin has no definition for the type, so resolving is the check
        // itself; the returned objects are not examined.
        koin.get<DataBaseSource>()
        koin.get<DataStoreSource>()
        koin.get<NetworkSource>()
        koin.get<AnalyticsSource>()
        koin.get<MessagingSource>()
    }
}
