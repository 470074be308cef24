/*
 * Builds a StepDataRepository from its real Room database, ContextStore, PedometerRepository2 and
 * PrefsHelper. PreferenceStore and UserRepository are replaced by dynamic proxies. getBaseUrl and
 * getMessage answer with the given base URL, getFourthValue and getUserId with a fixed token, and
 * every other method returns null.
 */
package unnamed

import android.content.Context
import java.lang.reflect.Proxy

/** The pedometer store as Hilt builds it (Room, ContextStore, PedometerRepository2 on [baseUrl], PrefsHelper). */
fun stepStoreFor(context: Context, baseUrl: String): StepDataRepository {
    val host = fake<PreferenceStore> { if (it == "getBaseUrl" || it == "getMessage") baseUrl else null }
    val user = fake<UserRepository> { if (it == "getFourthValue" || it == "getUserId") "token-4" else null }
    // ContextStore is built twice, once for the repository and once inside PedometerRepository2.
    return StepDataRepository(
        DatabaseModule.provideCarrotDatabase(context),
        ContextStore(context),
        PedometerRepository2(host, user, ContextStore(context)),
        PrefsHelper(context),
    )
}

/**
 * The proxy ignores the arguments and answers from the method name alone, so a value returned for
 * a name must fit that method's return type.
 */
private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T
