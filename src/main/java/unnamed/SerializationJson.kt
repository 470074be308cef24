package unnamed

import kotlinx.serialization.json.Json

/** The one Json instance the app decodes its server responses with; keys a model doesn't declare are skipped. */
val serializationJson = Json { ignoreUnknownKeys = true }
