package com.ralvivo.core.notification

import unnamed.R

/**
 * The push notification channels the user picks from (settings: "push sound"). CHANNEL_1..CHANNEL_4 play their own
 * sound resource and are declared together so that range checks (CHANNEL_1 <= c <= CHANNEL_4) select them; the other
 * two use the system notification sound (soundResource -1). The chosen id is kept in the "notification_shared" prefs.
 */
enum class Channels(val id: String, val title: String, val soundResource: Int) {
    CHANNEL_DEFAULT("notification_default", "기본 알림음", -1),
    CHANNEL_1("notification_sound_1", "알림음 1", R.raw.p7_push_sound_1),
    CHANNEL_2("notification_sound_2", "알림음 2", R.raw.p7_push_sound_2),
    CHANNEL_3("notification_sound_3", "알림음 3", R.raw.p7_push_sound_3),
    CHANNEL_4("notification_sound_4", "알림음 4", R.raw.p7_push_sound_4),
    CHANNEL_NO_SOUND("notification_no_sound", "무음", -1),
}
