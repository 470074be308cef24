/*
 * Defines production and test base URLs; getBaseUrl always returns production.
 */
package unnamed

const val PRODUCTION_URL = "https://bbi.example"
const val TEST_URL = "https://tst-bbi.example"

fun getBaseUrl(): String = PRODUCTION_URL
