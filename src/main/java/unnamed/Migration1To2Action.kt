/*
 * Runs SQL statements against the database as a Room migration step. invoke forwards to migrate,
 * which fills a string array and then executes its entries one by one in array order through
 * execSQL.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration1To2Action : (SupportSQLiteDatabase) -> Unit {
    fun migrate(database: SupportSQLiteDatabase) {
        // The array length and both slot indices below come from comparing integers parsed from
        // STLaxm results, so parseInt throws NumberFormatException if any result is not numeric.
        @Suppress("UNCHECKED_CAST")
        val sqlStatements = arrayOfNulls<String>(
            if (Integer.parseInt(STLaxm.STLayk(1523119944, 1884947530, 1472799924, 653778707, byteArrayOf(-20), false)) <= 3) 2 else 3
        ) as Array<String>
        sqlStatements[if (Integer.parseInt(STLaxm.STLaye(-930593173, -791048425, byteArrayOf(-19), -543803007, false)) > 1) 1 else 0] =
            STLaxm.STLaxz(byteArrayOf(), 2112350411, -1921171857, false)
        sqlStatements[if (Integer.parseInt(STLaxm.STLayj(-206732809, -978508409, -123379443, byteArrayOf(-29), 212507518, false)) > 0) 1 else 0] =
            STLaxm.STLayf(305437731, -719723884, -1551814884, byteArrayOf(), false)

        Integer.parseInt(STLaxm.STLaye(-930593173, -791048425, byteArrayOf(-19), -543803007, false))
        listOf(*sqlStatements).forEach { sql ->
            Integer.parseInt(STLaxm.STLaye(-930593173, -791048425, byteArrayOf(-19), -543803007, false))
            database.execSQL(sql)
        }
    }

    /**
     * Lets the object serve directly as the (SupportSQLiteDatabase) -> Unit function passed to
     * Migration.
     */
    override fun invoke(database: SupportSQLiteDatabase) {
        migrate(database)
    }

    companion object {
        val instance: Migration1To2Action = Migration1To2Action()
    }
}
