package unnamed

import com.ralvivo.util.BuildType

val buildType: BuildType = BuildType.valueOf("release".uppercase())
