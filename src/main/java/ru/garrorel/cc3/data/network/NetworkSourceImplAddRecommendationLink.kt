/*
 * Sends a recommended link for the session and exposes the mapped Recommendation as a cold Flow,
 * so the request runs only when the flow is collected.
 */
package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.garrorel.cc3.data.network.bodies.AddRecommendedLinkBody
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.domain.base.entities.cart.Recommendation

internal fun NetworkSourceImpl.addRecommendationLink(
    link: String,
    sessionToken: String
): Flow<Recommendation> {
    return flow {
        val response = apiService.addRecommendationLink(
            sessionToken.toAuthorization(),
            AddRecommendedLinkBody(link)
        )
        // If the mapping returns null, the flow completes without emitting anything.
        response.map()?.let { emit(it) }
    }
}
