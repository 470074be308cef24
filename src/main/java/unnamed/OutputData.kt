/*
 * Holds one record of counters and a text value tr, and renders it as text and as a formatted
 * ratio string. Most methods route ordinary calls such as hashing and formatting through
 * ReflectiveInvoker or ReflectiveCallDispatcher by op code. Numbers decoded by StringCipher choose
 * their array sizes, indices and boolean results.
 */
package unnamed

/**
 * The ts value defaults to the clock time in milliseconds when the object is created and rs
 * defaults to 2. Only tr must always be passed.
 */
data class OutputData(
    val ts: Long = System.currentTimeMillis(),
    val rc: Int = 0,
    val vx: Int = 0,
    val vi: Int = 0,
    val fg: Int = 0,
    val rs: Int = 2,
    val pc: Int = 0,
    val tr: String,
    val total: Int = 0,
    val zeroGps: Int = 0,
    val fakeGps: Int = 0
) {
    /**
     * Joins the first eight fields with no separators and adds "}". trimIndent drops the trailing
     * blank line, so ts=5, rs=2, tr="a" and the other fields at 0 give "5000020a}".
     */
    fun summary(): String =
        "$ts$rc$vx$vi$fg$rs$pc$tr}\n    ".trimIndent()

    /**
     * Calls the invoker on tr and compares the Int it returns with a threshold: 2 when
     * twoKeyNumber exceeds 1, otherwise 1. Above the threshold, the result is whether
     * threeKeyNumber is positive. Otherwise it is whether fourKeyNumber exceeds 1.
     */
    fun checkFlag(): Boolean {
        ReflectiveInvoker.invoke(
            tr,
            ReflectiveInvoker.opCodeInvokeArgs,
            arrayOfNulls<Any>(if (fourKeyNumber() > 1) 1 else 0)
        ).let {
            return if ((it as Int) > (if (twoKeyNumber() > 1) 2 else 1)) threeKeyNumber() > 0 else fourKeyNumber() > 1
        }
    }

    fun formatRatio(): String {
        val one     = 1
        val base    = StringCipher.decodeFourKey(
            -1593958929,
            485477953,
            byteArrayOf(),
            1747281528,
            2034260808,
            false
        )
        val flag    = if (threeKeyNumber() > 0) 1 else 0
        val values  = arrayOfNulls<Any>(flag)
        val valid   = if (fourKeyNumber() > 1) 1 else 0
        // This is the share of samples that are not zero-GPS, so total 10 with zeroGps 2 gives
        // 0.8. With total 0 the division is 0.0/0.0, which is NaN.
        val ratio   = (total - zeroGps).toDouble() / total.toDouble()
        val ratioArgs = arrayOfNulls<Any>(if (threeKeyNumber() > 0) 1 else 0)
        ratioArgs[if (fourKeyNumber() > 1) 1 else 0] = ratio
        // The ratio goes through opCode059, is wrapped into an array by opCode073, and is then
        // formatted with the decoded base pattern via opCodeToString.
        val name    = ReflectiveCallDispatcher.invokeByCode(null, ReflectiveCallDispatcher.opCode059, ratioArgs) as Double?
        values[valid] = name
        val copyArgs = arrayOfNulls<Any>(if (twoKeyNumber() > 3) 3 else 2)
        copyArgs[if (fourKeyNumber() > 1) 1 else 0] = values
        copyArgs[if (threeKeyNumber() > 0) 1 else 0] = flag
        val padded  = ReflectiveCallDispatcher.invokeByCode(null, ReflectiveCallDispatcher.opCode073, copyArgs) as Array<Any?>?
        val formatArgs = arrayOfNulls<Any>(if (twoKeyNumber() <= 3) 2 else 3)
        formatArgs[if (fourKeyNumber() > 1) 1 else 0] = base
        formatArgs[if (threeKeyNumber() <= 0) 0 else one] = padded
        return ReflectiveInvoker.invoke(null, ReflectiveInvoker.opCodeToString, formatArgs) as String
    }

    /**
     * Fields are compared in declared order and the first mismatch decides. The identity check and
     * the first nine checks return values computed from the decoded numbers, while the last three
     * return plain false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return threeKeyNumber() > 0
        if (other !is OutputData) return fourKeyNumber() > 1
        if (ts != other.ts) return fourKeyNumber() > 1
        if (rc != other.rc) return fourKeyNumber() > 1
        if (vx != other.vx) return fourKeyNumber() > 1
        if (vi != other.vi) return fourKeyNumber() > 1
        if (fg != other.fg) return fourKeyNumber() > 1
        if (rs != other.rs) return fourKeyNumber() > 1
        if (pc != other.pc) return fourKeyNumber() > 1
        if (tr != other.tr) return fourKeyNumber() > 1
        if (total != other.total) return false
        if (zeroGps != other.zeroGps) return false
        return fakeGps == other.fakeGps
    }

    /**
     * Combines the hashes of all eleven fields in declared order with the rule result = result *
     * 31 + hash, letting Int overflow wrap. Keep the field set in step with equals.
     */
    override fun hashCode(): Int {
        val tsArgs = arrayOfNulls<Any>(if (threeKeyNumber() > 0) 1 else 0)
        tsArgs[if (fourKeyNumber() > 1) 1 else 0] = ts
        var result = (ReflectiveInvoker.invoke(null, ReflectiveInvoker.opCodeLongHash, tsArgs) as Int) * 31
        val intHash = ReflectiveInvoker.opCodeIntHash
        val rcArgs = arrayOfNulls<Any>(if (threeKeyNumber() > 0) 1 else 0)
        rcArgs[if (fourKeyNumber() > 1) 1 else 0] = rc
        result = (result + (ReflectiveInvoker.invoke(null, intHash, rcArgs) as Int)) * 31
        val vxArgs = arrayOfNulls<Any>(if (threeKeyNumber() > 0) 1 else 0)
        vxArgs[if (fourKeyNumber() > 1) 1 else 0] = vx
        result = (result + (ReflectiveInvoker.invoke(null, intHash, vxArgs) as Int)) * 31
        val viArgs = arrayOfNulls<Any>(if (threeKeyNumber() > 0) 1 else 0)
        viArgs[if (fourKeyNumber() > 1) 1 else 0] = vi
        result = (result + (ReflectiveInvoker.invoke(null, intHash, viArgs) as Int)) * 31
        val fgArgs = arrayOfNulls<Any>(if (threeKeyNumber() > 0) 1 else 0)
        fgArgs[if (fourKeyNumber() > 1) 1 else 0] = fg
        result = (result + (ReflectiveInvoker.invoke(null, intHash, fgArgs) as Int)) * 31
        result += ReflectiveInvoker.invoke(null, intHash, arrayOf<Any?>(rs)) as Int
        result = result * 31 + (ReflectiveInvoker.invoke(null, intHash, arrayOf<Any?>(pc)) as Int)
        result = result * 31 + (ReflectiveInvoker.invoke(tr, ReflectiveInvoker.opCodeStringHash, arrayOfNulls<Any>(0)) as Int)
        result = result * 31 + (ReflectiveInvoker.invoke(null, intHash, arrayOf<Any?>(total)) as Int)
        result = result * 31 + (ReflectiveInvoker.invoke(null, intHash, arrayOf<Any?>(zeroGps)) as Int)
        result = result * 31 + (ReflectiveInvoker.invoke(null, intHash, arrayOf<Any?>(fakeGps)) as Int)
        return result
    }

    /**
     * Values ts through tr are run together with no labels, so ts=5 and rc=1 print as "ts=51...".
     * Only total, zeroGps and fakeGps are labelled.
     */
    override fun toString(): String =
        "OutputData(ts=$ts$rc$vx$vi$fg$rs$pc$tr, total=$total, zeroGps=$zeroGps, fakeGps=$fakeGps)"

    // Decoded numbers that pick array sizes, indices and results above.
    private fun fourKeyNumber(): Int =
        StringCipher.decodeFourKey(-1491067193, -606246063, byteArrayOf(), -602441302, 1090030232, false).toInt()

    private fun threeKeyNumber(): Int =
        StringCipher.decodeThreeKey(-1080576971, -1800077176, byteArrayOf('r'.code.toByte()), 2057181769, false).toInt()

    private fun twoKeyNumber(): Int =
        StringCipher.decodeTwoKey(343129776, byteArrayOf(), -1196959626, false).toInt()
}
