package ru.garrorel.cc3.data.network

import android.app.Application
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.koin.ksp.generated.defineRuCoralCc3DataNetworkNetworkSourceImpl
import org.koin.ksp.generated.defineRuCoralCc3DataNetworkapiService
import org.koin.ksp.generated.defineRuCoralCc3DataNetworkdownloadManager
import org.koin.ksp.generated.defineRuCoralCc3DataNetworkhttpExceptionCallAdapterFactory
import org.koin.ksp.generated.defineRuCoralCc3DataNetworkjson
import org.koin.ksp.generated.defineRuCoralCc3DataNetworkokHttpClient
import org.koin.ksp.generated.defineRuCoralCc3DataPlatformcontentResolver
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.utils.HttpException
import ru.garrorel.cc3.stubs.backend.BackendServer

/** The app's NetworkSourceImpl, built by the app's Koin definitions, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkSourceBackendTest {
    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.startForApp()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                defineRuCoralCc3DataNetworkNetworkSourceImpl()
                defineRuCoralCc3DataNetworkjson()
                defineRuCoralCc3DataNetworkokHttpClient()
                defineRuCoralCc3DataNetworkhttpExceptionCallAdapterFactory()
                defineRuCoralCc3DataNetworkapiService()
                defineRuCoralCc3DataNetworkdownloadManager()
                defineRuCoralCc3DataPlatformcontentResolver()
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.shutdown()
    }

    private val network: NetworkSource get() = get(NetworkSource::class.java)

    private fun openSession() = runBlocking {
        network.openSession(DeliveryId.LATVIA, "ru", "test-device", "test-application", null).first()
    }

    @Test
    fun logInAndReadTheProfile() = runBlocking {
        val token = openSession()
        val session = network.login(token, BackendServer.SEEDED_LOGIN, BackendServer.SEEDED_PASSWORD).first()
        assertEquals(BackendServer.SEEDED_MEMBER_ID, session.member?.id)
        assertEquals(BackendServer.SEEDED_MEMBER_ID, network.getProfile(token, Locale.ENGLISH).first().id)
    }

    @Test
    fun wrongPasswordFailsWithTheAppsError() {
        val token = openSession()
        val error = assertThrows(HttpException::class.java) {
            runBlocking { network.login(token, BackendServer.SEEDED_LOGIN, "wrong-password").first() }
        }
        assertEquals(401, error.code)
    }
}
