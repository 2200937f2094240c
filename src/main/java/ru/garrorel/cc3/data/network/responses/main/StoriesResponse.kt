/*
 * Describes a serializable main-screen block whose topics each nest a list of stories, every story
 * carrying an image, text and a button target; id and position implement the base block's members.
 */
package ru.garrorel.cc3.data.network.responses.main

import kotlinx.serialization.Serializable

@Serializable
data class StoriesResponse(
    override val id: Long,
    override val position: Int,
    val topics: List<TopicResponse>
) : MainBlockResponse() {
    @Serializable
    data class StoryResponse(
        val imageUrl: String,
        val title: String,
        val description: String,
        val buttonText: String,
        val buttonLink: String
    )

    /**
     * A topic groups stories under one image and name; isUnviewed is read as a given flag, not
     * derived from its stories.
     */
    @Serializable
    data class TopicResponse(
        val id: Long,
        val imageUrl: String,
        val name: String,
        val isUnviewed: Boolean,
        val stories: List<StoryResponse>
    )
}
