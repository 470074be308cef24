package base

import android.app.Application
import android.content.pm.ApplicationInfo
import com.ralvivo.util.BuildType

/** The app's Application base: it fixes the build type from the installed app before the app starts. */
abstract class BaseApplication : Application() {
    override fun onCreate() {
        BuildType.current =
            if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) BuildType.DEBUG else BuildType.RELEASE
        super.onCreate()
    }
}
