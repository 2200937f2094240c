/*
 * Extension functions turn authentication and profile responses into domain values: a session, a
 * bare token string and a consultant, copying fields one to one.
 */
package ru.garrorel.cc3.data.network.mappers

import ru.garrorel.cc3.data.network.responses.auth.SessionResponse
import ru.garrorel.cc3.data.network.responses.auth.TokenResponse
import ru.garrorel.cc3.data.network.responses.profile.ConsultantResponse
import ru.garrorel.cc3.domain.base.entities.auth.Session
import ru.garrorel.cc3.domain.base.entities.common.Consultant

/**
 * A missing member stays null in the session, while the delivery id goes through its own map
 * overload.
 */
fun SessionResponse.map() : Session {
    val member = this.member?.map()
    return Session(
        deliveryId = this.deliveryId.map(),
        languageId = this.language,
        member = member
    )
}

fun TokenResponse.map() : String = this.token

fun ConsultantResponse.map(): Consultant {
    return Consultant(
        id = this.id,
        name = this.name,
        avatar = this.avatar,
        refCode = this.refCode,
        autoFit =  this.autoFit
    )
}
