package unnamed

import kotlinx.serialization.Serializable

/**
 * Sealed class representing the data types of a custom response model.
 */
sealed class CustomDataType {
    /**
     * Represents a multi-button response.
     *
     * @property mainButton The main button
     * @property textButtons The list of text buttons
     * @property thumbnail The thumbnail
     */
    @Serializable
    data class MultiButton(
        val mainButton: ButtonInfo,
        val textButtons: List<ButtonInfo>? = null,
        override val thumbnail: String = ""
    ) : CustomDataType(), BitmapSource {
        /**
         * Represents a button with a label and a URL.
         *
         * @property label The button label
         * @property url The URL of the button
         */
        @Serializable
        data class ButtonInfo(
            val label: String,
            val url: String
        )
    }

    /**
     * Represents a thumbnail response type.
     *
     * @property thumbnail The thumbnail
     */
    @Serializable
    data class Thumbnail(
        override val thumbnail: String
    ) : CustomDataType(), BitmapSource

    @Serializable
    data class PersonalLink(
        override val url: String,
        override val thumbnail: String = ""
    ) : CustomDataType(), BitmapSource, RouteSource
}
