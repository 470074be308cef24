/*
 * Initializes DeepLinkManager, V3Monitor, PushManager and HackleManager in that order, each with
 * the same Application.
 */
package unnamed

import android.app.Application

object AppInitializer {
    fun initialize(context: Application) {
        DeepLinkManager.init(context)
        V3Monitor
            .initV3(context = context)

        // 푸시 매니저 초기화
        PushManager.initialize(context)

        // Hackle
        HackleManager.initialize(context)
    }
}
