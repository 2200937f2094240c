package ru.garrorel.cc3.data.network

import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.utils.HttpException
import ru.garrorel.cc3.stubs.backend.BackendServer

/** The app's NetworkSourceImpl, as the App's Koin builds it, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class NetworkSourceBackendTest {
    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.startForApp()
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
