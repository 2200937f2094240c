package ru.garrorel.cc3.data.network.responses.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// consultationLanguages
@Serializable
data class ConsultationLanguagesResponse(
    @SerialName("consultationLanguages")val languages : List<String>
)
