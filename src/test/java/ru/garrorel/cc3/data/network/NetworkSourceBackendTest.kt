/*
 * Drives the NetworkSource that the app's Koin setup provides against an in-process backend
 * server, with a fresh server for each test. setUp starts the backend before any call, and
 * tearDown stops Koin and then the server. Every call returns a Flow, and the tests take its first
 * value under runBlocking. The token from openSession is passed to every later call.
 */
package ru.garrorel.cc3.data.network

import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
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

    /**
     * The getter looks up Koin on each access rather than caching the result, so every test
     * resolves from the container that its own setUp started.
     */
    private val network: NetworkSource get() = get(NetworkSource::class.java)

    private fun openSession() = runBlocking {
        // Opens a session for the Latvia delivery with fixed device and application ids; the first
        // emission is the token that login and the other calls take.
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
        // The runBlocking sits inside the assertThrows lambda so that the HttpException from the
        // flow is raised where assertThrows can catch it.
        val error = assertThrows(HttpException::class.java) {
            runBlocking { network.login(token, BackendServer.SEEDED_LOGIN, "wrong-password").first() }
        }
        assertEquals(401, error.code)
    }

    /**
     * Returns the session token after logging in with it; the login result itself is dropped.
     */
    private fun signIn(login: String, password: String) = openSession().also { token ->
        runBlocking { network.login(token, login, password).first() }
    }

    /**
     * The calls that no reached screen makes (the native cart has no route, the orders list is a web page):
     * transfer lines, a shared cart taken as a recommendation, removing a member's lines, the orders list and
     * the distributor conditions.
     */
    @Test
    fun callsOfTheUnreachedScreens() = runBlocking {
        val anna = signIn(BackendServer.SEEDED_LOGIN, BackendServer.SEEDED_PASSWORD)
        val transferred = network.changeTransferCartProducts(anna, BackendServer.SEEDED_MEMBER_ID, listOf(201L), true).first()
        assertEquals(true, transferred.orders.single().items.single { it.id == 201L }.isTransfer)

        val maria = signIn(BackendServer.SECOND_LOGIN, BackendServer.SECOND_PASSWORD)
        val recommendation = network.addRecommendationLink(maria, transferred.shareLink).first()
        assertEquals(BackendServer.SEEDED_MEMBER_ID, recommendation.recommender.id)
        assertEquals(setOf(101L, 201L), network.getRecommendation(maria).first().products.map { it.id }.toSet())
        assertEquals(listOf(201L), network.addRecommendedProduct(maria, 201L).first().orders.flatMap { it.items }.map { it.id })
        network.deleteRecommendedProduct(maria, 101L).first()
        assertThrows(HttpException::class.java) { runBlocking { network.addAllRecommendedProducts(maria).first() } }
        network.addRecommendationLink(maria, transferred.shareLink).first()
        assertEquals(setOf(101L, 201L), network.addAllRecommendedProducts(maria).first().orders.flatMap { it.items }.map { it.id }.toSet())
        network.deleteAllRecommendedProducts(maria).first()
        assertTrue(network.deleteProductsFromCartByMemberId(maria, BackendServer.SECOND_MEMBER_ID).first().orders.all { it.items.isEmpty() })

        assertTrue(network.getOrders(anna, "2020-01-01").first().isNotEmpty())
        assertTrue(network.getDistributorAgreement(anna).first()!!.startsWith("http"))
    }
}
