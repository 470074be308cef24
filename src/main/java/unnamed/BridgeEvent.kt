/*
 * Defines the closed set of messages the web bridge delivers. Messages with no payload are
 * singleton objects, and the others are data classes holding one or two String fields. Every
 * subclass overrides equals with the same steps: a reference check, a type check, one comparison
 * per field, then a final return. Each step's Boolean comes from parsing a StringDecoder result
 * with toInt and comparing it to 0 or 1. Data-class hash codes come from calling MethodInvoker
 * with STRING_HASH_CODE on each field, and singleton hash codes choose between two adjacent
 * constants. Because the class is sealed, a when over BridgeEvent in this module can cover every
 * subclass without an else branch.
 */
package unnamed

// Events sent from the web bridge; the payload-free ones are singletons.
sealed class BridgeEvent {

    /**
     * Carries one message String. As a data class it keeps the generated toString, copy and
     * component1, while equals and hashCode are replaced below, and both depend on message alone.
     */
    data class AfEvent(val message: String) : BridgeEvent() {
        /**
         * The identity branch and the final return make the identical decodeG call tested against
         * 0. The wrong-type and different-message exits share one decodeA call tested against 1,
         * so both matching paths give one answer and both mismatch paths give another. If the
         * decoded text is not a valid integer, String.toInt throws NumberFormatException out of
         * equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeG(byteArrayOf(), 2111035905, -1731184498, -799781041, -343978504, false).toInt() > 0
            }
            // A null argument also fails this is-check, so equals(null) takes this exit rather
            // than throwing.
            if (other !is AfEvent) {
                return StringDecoder.decodeA(520781662, byteArrayOf(), 597783356, false).toInt() > 1
            }
            // Kotlin's != on two Strings compares their contents, so two events built from
            // separate but equal message texts reach the final return.
            if (message != other.message) {
                return StringDecoder.decodeA(520781662, byteArrayOf(), 597783356, false).toInt() > 1
            }
            return StringDecoder.decodeG(byteArrayOf(), 2111035905, -1731184498, -799781041, -343978504, false).toInt() > 0
        }

        // The field's hash code is obtained through MethodInvoker.
        override fun hashCode(): Int {
            // The argument array has length 0 when the decodeA result, parsed as Int, is at most
            // 1, and length 1 otherwise. That is the same decodeA call and threshold the mismatch
            // exits of equals use, so the array is non-empty exactly when those exits would report
            // true.
            return MethodInvoker.call(
                message, MethodInvoker.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decodeA(520781662, byteArrayOf(), 597783356, false).toInt() <= 1) 0 else 1)
            ) as Int
        }
    }

    /**
     * Holds carId and plateNumber as nullable Strings, both defaulting to the same decodeG result,
     * so calling CheckMembersAutoSwp() with no arguments gives two equal field values. It is the
     * only event here whose fields accept null.
     */
    data class CheckMembersAutoSwp(
        val carId: String? = StringDecoder.decodeG(byteArrayOf(), 1972740074, 766680659, -702509120, -179126211, false),
        val plateNumber: String? = StringDecoder.decodeG(byteArrayOf(), 1972740074, 766680659, -702509120, -179126211, false)
    ) : BridgeEvent() {
        /**
         * Compares carId first and then plateNumber, returning at the first difference, so an
         * instance differing in both fields stops at the carId check. The three mismatch-style
         * exits share one decodeF call tested against 1, and the two matching exits share one
         * decodeD call tested against 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeD(-416808808, byteArrayOf(), -1311827103, -997322299, false).toInt() > 0
            }
            if (other !is CheckMembersAutoSwp) {
                return StringDecoder.decodeF(-860248905, 1180294438, -197736914, byteArrayOf(), false).toInt() > 1
            }
            // Kotlin's != on String? handles null without throwing: two null carIds count as
            // equal, and null against a non-null value counts as different. The plateNumber check
            // below behaves the same way.
            if (carId != other.carId) {
                return StringDecoder.decodeF(-860248905, 1180294438, -197736914, byteArrayOf(), false).toInt() > 1
            }
            if (plateNumber != other.plateNumber) {
                return StringDecoder.decodeF(-860248905, 1180294438, -197736914, byteArrayOf(), false).toInt() > 1
            }
            return StringDecoder.decodeD(-416808808, byteArrayOf(), -1311827103, -997322299, false).toInt() > 0
        }

        /**
         * Combines the two per-field results as first * 31 + second in Int arithmetic, which wraps
         * on overflow. For example, if MethodInvoker returned 2 for carId and 5 for plateNumber,
         * the result would be 2 * 31 + 5 = 67. Swapping the two values generally changes the hash,
         * because only the first is multiplied.
         */
        override fun hashCode(): Int {
            // Reads the method identifier once so that both field calls pass the same one.
            val id = MethodInvoker.STRING_HASH_CODE
            // The two array-size conditions are written in opposite directions (> 1 gives 1, and
            // <= 1 gives 0), but they test the same decodeF result, so both MethodInvoker calls
            // receive arrays of equal length.
            return (MethodInvoker.call(
                carId, id,
                arrayOfNulls<Any>(if (StringDecoder.decodeF(-860248905, 1180294438, -197736914, byteArrayOf(), false).toInt() > 1) 1 else 0)
            ) as Int) * 31 + (MethodInvoker.call(
                plateNumber, id,
                arrayOfNulls<Any>(if (StringDecoder.decodeF(-860248905, 1180294438, -197736914, byteArrayOf(), false).toInt() <= 1) 0 else 1)
            ) as Int)
        }
    }

    /**
     * Payload-free singleton. equals, hashCode and toString are all overridden, and toString
     * returns a decodeB string instead of the object name.
     */
    object CheckMembersBbi : BridgeEvent() {
        /**
         * With one instance, any object passing the is-check is this object, so the type check is
         * the only real distinction. The identity branch and the final return use the same decodeG
         * call tested against 0, while the mismatch exit uses decodeZ tested against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeG(byteArrayOf(), -1613801242, -113364970, 1207941286, -2033101228, false).toInt() > 0
            }
            if (other !is CheckMembersBbi) {
                return StringDecoder.decodeZ(byteArrayOf(), 1285147283, -842730267, false).toInt() > 1
            }
            return StringDecoder.decodeG(byteArrayOf(), -1613801242, -113364970, 1207941286, -2033101228, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // Returns one of two adjacent constants. If the decodeG result, parsed as Int, is at
            // most -991883438, the result is -991883439; otherwise it is -991883438. A parsed
            // value of 0 is greater than the threshold, so it gives -991883438.
            return if (StringDecoder.decodeG(byteArrayOf(), -302969372, -1282325635, 665146819, 37737391, false).toInt() <= -991883438) -991883439 else -991883438
        }

        override fun toString(): String {
            // Returns the decoded text directly, so logs and string templates show it rather than
            // the default object name.
            return StringDecoder.decodeB(-2063409046, 1972042336, byteArrayOf(), false)
        }
    }

    object CloseLoading : BridgeEvent() {
        /**
         * The identity branch and the final return share a decodeK call tested against 0. Any
         * argument that is not CloseLoading, including null, takes the decodeG exit tested against
         * 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeK(1740600177, -1679554107, -501976947, 595703192, byteArrayOf(), false).toInt() > 0
            }
            if (other !is CloseLoading) {
                return StringDecoder.decodeG(byteArrayOf(), -2113337116, -1897315060, -1500091750, 1183765378, false).toInt() > 1
            }
            return StringDecoder.decodeK(1740600177, -1679554107, -501976947, 595703192, byteArrayOf(), false).toInt() > 0
        }

        override fun hashCode(): Int {
            // Chooses 1494756075 when the decodeZ result, parsed as Int, exceeds 1494756074, and
            // 1494756074 otherwise. A parsed value equal to 1494756074 takes the else branch and
            // yields 1494756074.
            return if (StringDecoder.decodeZ(byteArrayOf(), 135564183, 1855420050, false).toInt() > 1494756074) 1494756075 else 1494756074
        }

        override fun toString(): String {
            return StringDecoder.decodeI(276853352, 1254663864, byteArrayOf(), -1908149568, 62911735, false)
        }
    }

    /**
     * Carries one data String. Equality and hashing depend only on that field, and the generated
     * copy can derive an event with different data.
     */
    data class CloseNewBrowser(val data: String) : BridgeEvent() {
        /**
         * The decodeI call tested against 1 serves both the wrong-type exit and the different-data
         * exit. The identity and final exits share a decodeB call tested against 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeB(-1201333468, -1143939177, byteArrayOf(), false).toInt() > 0
            }
            if (other !is CloseNewBrowser) {
                return StringDecoder.decodeI(569447935, -513349149, byteArrayOf(), 1934406824, -1280834493, false).toInt() > 1
            }
            if (data != other.data) {
                return StringDecoder.decodeI(569447935, -513349149, byteArrayOf(), 1934406824, -1280834493, false).toInt() > 1
            }
            return StringDecoder.decodeB(-1201333468, -1143939177, byteArrayOf(), false).toInt() > 0
        }

        override fun hashCode(): Int {
            // The cast to Int throws ClassCastException if MethodInvoker returns anything that is
            // not an Int. The argument array's length follows the same decodeI result and
            // threshold as the mismatch exits of equals.
            return MethodInvoker.call(
                data, MethodInvoker.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decodeI(569447935, -513349149, byteArrayOf(), 1934406824, -1280834493, false).toInt() <= 1) 0 else 1)
            ) as Int
        }
    }

    object DeleteAllAppData : BridgeEvent() {
        /**
         * A null or foreign argument fails the is-check and takes the decodeC exit tested against
         * 1. Only the instance itself reaches the decodeD call tested against 0, which is made
         * identically in the identity branch and the final line.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeD(1479148486, byteArrayOf(), 853116655, 15587349, false).toInt() > 0
            }
            if (other !is DeleteAllAppData) {
                return StringDecoder.decodeC(byteArrayOf(), -154168476, -497632187, 1651019377, false).toInt() > 1
            }
            return StringDecoder.decodeD(1479148486, byteArrayOf(), 853116655, 15587349, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // Picks -1673093156 when the decodeH result, parsed as Int, is greater than
            // -1673093157, and -1673093157 otherwise. A parsed value of 0 therefore gives
            // -1673093156.
            return if (StringDecoder.decodeH(-717523064, byteArrayOf(), 262253316, -1137150663, -708968886, false).toInt() > -1673093157) -1673093156 else -1673093157
        }

        override fun toString(): String {
            // Uses decodeH with arguments different from those in hashCode, so the printed text
            // and the hash come from separate decoder calls.
            return StringDecoder.decodeH(1716206970, byteArrayOf(), -1233023381, -1048275112, -1760392045, false)
        }
    }

    object DeleteCarMembersAutoSwp : BridgeEvent() {
        /**
         * toInt is applied to both the decodeE and decodeK results, so decoder text that is not
         * numeric makes equals throw NumberFormatException instead of returning.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeE(1279483145, 2133701106, byteArrayOf(), 980640279, false).toInt() > 0
            }
            if (other !is DeleteCarMembersAutoSwp) {
                return StringDecoder.decodeK(719817297, -967119783, -1605730993, 1952290834, byteArrayOf(), false).toInt() > 1
            }
            return StringDecoder.decodeE(1279483145, 2133701106, byteArrayOf(), 980640279, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // Threshold 976186469: a parsed decodeB value above it yields 976186470, and any value
            // at or below it, such as 0, yields 976186469.
            return if (StringDecoder.decodeB(-1042530180, -326102112, byteArrayOf(), false).toInt() > 976186469) 976186470 else 976186469
        }

        override fun toString(): String {
            return StringDecoder.decodeJ(-1003194160, -172726356, -1487295803, byteArrayOf(), 461079390, false)
        }
    }

    object GetAboveSetting : BridgeEvent() {
        /**
         * The identity branch and the final return share a decodeF call tested against 0, and the
         * wrong-type exit uses decodeA tested against 1. With no field to compare, the final
         * return is reached only when other is GetAboveSetting.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeF(539171765, 1988000423, 1194018607, byteArrayOf(), false).toInt() > 0
            }
            if (other !is GetAboveSetting) {
                return StringDecoder.decodeA(-1721037956, byteArrayOf(), 1669441518, false).toInt() > 1
            }
            return StringDecoder.decodeF(539171765, 1988000423, 1194018607, byteArrayOf(), false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeH value greater than 816003649 gives 816003650; anything else gives
            // 816003649. A parsed value of 816003650 therefore maps to itself.
            return if (StringDecoder.decodeH(1598519495, byteArrayOf(), 1335230995, 1294280613, 1057284393, false).toInt() > 816003649) 816003650 else 816003649
        }

        override fun toString(): String {
            return StringDecoder.decodeZ(byteArrayOf(), 1047396185, -318406983, false)
        }
    }

    object GetAdInfo : BridgeEvent() {
        /**
         * The identity branch and the final return share one decodeJ call tested against 0. The
         * wrong-type exit calls decodeC and tests it against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeJ(851224551, -1346221497, 27279950, byteArrayOf(), -783408907, false).toInt() > 0
            }
            if (other !is GetAdInfo) {
                return StringDecoder.decodeC(byteArrayOf(), -238206304, 855937790, 543235185, false).toInt() > 1
            }
            return StringDecoder.decodeJ(851224551, -1346221497, 27279950, byteArrayOf(), -783408907, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // At or below 471028993 the result is 471028992, and above it the result is 471028993.
            // A parsed decodeJ value of 471028993 gives 471028992, one below the threshold.
            return if (StringDecoder.decodeJ(1440354330, 1102497299, 522099243, byteArrayOf(), -1609055300, false).toInt() <= 471028993) 471028992 else 471028993
        }

        override fun toString(): String {
            return StringDecoder.decodeJ(746808969, -1944131726, -1896182850, byteArrayOf(), -621960764, false)
        }
    }

    object GetAiCarePushToggle : BridgeEvent() {
        /**
         * Matching exits use decodeI tested against 0, and the wrong-type exit uses decodeZ tested
         * against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeI(-1037441365, 334410700, byteArrayOf(), 71662957, -2016562899, false).toInt() > 0
            }
            if (other !is GetAiCarePushToggle) {
                return StringDecoder.decodeZ(byteArrayOf(), 323623195, -609074321, false).toInt() > 1
            }
            return StringDecoder.decodeI(-1037441365, 334410700, byteArrayOf(), 71662957, -2016562899, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeC value of 202233368 is above 202233367, so the result is 202233367.
            // Any value at or below the threshold gives 202233366.
            return if (StringDecoder.decodeC(byteArrayOf(), -1299893786, -2010402860, 740562295, false).toInt() <= 202233367) 202233366 else 202233367
        }

        override fun toString(): String {
            return StringDecoder.decodeG(byteArrayOf(), -72859203, -1610858361, 1977332530, -1429586033, false)
        }
    }

    object GetAppVersion : BridgeEvent() {
        /**
         * Identity and fallthrough share a decodeZ call tested against 0, and the wrong-type exit
         * uses decodeI tested against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeZ(byteArrayOf(), 11781119, 117786777, false).toInt() > 0
            }
            if (other !is GetAppVersion) {
                return StringDecoder.decodeI(-1428612440, -1695424418, byteArrayOf(), -1767019527, 800142699, false).toInt() > 1
            }
            return StringDecoder.decodeZ(byteArrayOf(), 11781119, 117786777, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // Yields 1475976582 only when the parsed decodeZ value exceeds 1475976581. Otherwise,
            // including for 0, it yields 1475976581.
            return if (StringDecoder.decodeZ(byteArrayOf(), -208267624, 335542029, false).toInt() > 1475976581) 1475976582 else 1475976581
        }

        override fun toString(): String {
            return StringDecoder.decodeK(351706119, -757291255, -1528375392, -2043214263, byteArrayOf(), false)
        }
    }

    object GetCertificate : BridgeEvent() {
        /**
         * Matching exits use decodeC tested against 0, and the wrong-type exit uses decodeE tested
         * against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeC(byteArrayOf(), -1269192881, -326855003, -182681096, false).toInt() > 0
            }
            if (other !is GetCertificate) {
                return StringDecoder.decodeE(-810225835, 760607216, byteArrayOf(), 903557891, false).toInt() > 1
            }
            return StringDecoder.decodeC(byteArrayOf(), -1269192881, -326855003, -182681096, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeF value at or below 1700178281, such as 0, gives 1700178280. Larger
            // values give 1700178281.
            return if (StringDecoder.decodeF(-410580656, 6861280, -1684073623, byteArrayOf(), false).toInt() <= 1700178281) 1700178280 else 1700178281
        }

        override fun toString(): String {
            return StringDecoder.decodeC(byteArrayOf(), 1482887999, -1879520721, -1176531208, false)
        }
    }

    object GetDailyCarrotWalk : BridgeEvent() {
        /**
         * Matching exits use decodeG tested against 0, and the wrong-type exit uses decodeI tested
         * against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeG(byteArrayOf(), 890250498, 1154126757, -974925680, -398013235, false).toInt() > 0
            }
            if (other !is GetDailyCarrotWalk) {
                return StringDecoder.decodeI(1118354702, -1621208849, byteArrayOf(), 71602866, -1774230474, false).toInt() > 1
            }
            return StringDecoder.decodeG(byteArrayOf(), 890250498, 1154126757, -974925680, -398013235, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeI value at or below 668765239 gives 668765238. Anything larger, such
            // as 668765240, gives 668765239.
            return if (StringDecoder.decodeI(-1595726958, 241263618, byteArrayOf(), 1083976749, 983396484, false).toInt() <= 668765239) 668765238 else 668765239
        }

        override fun toString(): String {
            return StringDecoder.decodeJ(-343944755, -248978450, 391727809, byteArrayOf(), 1110535028, false)
        }
    }

    /**
     * Holds jsonArray as a plain String that nothing here parses. equals compares the raw text, so
     * two JSON arrays with the same elements but different spacing count as different events.
     */
    data class GetDevicePermission(val jsonArray: String) : BridgeEvent() {
        /**
         * Matching exits share a decodeE call tested against 0. The wrong-type and different-text
         * exits share a decodeF call tested against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeE(-808002185, 647343198, byteArrayOf(), -58220056, false).toInt() > 0
            }
            if (other !is GetDevicePermission) {
                return StringDecoder.decodeF(1375844110, -841979089, -1619179146, byteArrayOf(), false).toInt() > 1
            }
            if (jsonArray != other.jsonArray) {
                return StringDecoder.decodeF(1375844110, -841979089, -1619179146, byteArrayOf(), false).toInt() > 1
            }
            return StringDecoder.decodeE(-808002185, 647343198, byteArrayOf(), -58220056, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // The argument array's length follows the same decodeF call and threshold as the
            // mismatch exits of equals.
            return MethodInvoker.call(
                jsonArray, MethodInvoker.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decodeF(1375844110, -841979089, -1619179146, byteArrayOf(), false).toInt() <= 1) 0 else 1)
            ) as Int
        }
    }

    object GetIsAboveSetting : BridgeEvent() {
        /**
         * Matching exits use decodeH tested against 0, and the wrong-type exit uses decodeA tested
         * against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeH(920790776, byteArrayOf(), -380035952, 1164448928, 1130249052, false).toInt() > 0
            }
            if (other !is GetIsAboveSetting) {
                return StringDecoder.decodeA(1661013687, byteArrayOf(), -480358591, false).toInt() > 1
            }
            return StringDecoder.decodeH(920790776, byteArrayOf(), -380035952, 1164448928, 1130249052, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeZ value above 1546048715 gives 1546048716, and any other value gives
            // 1546048715. A value of exactly 1546048715 takes the else branch.
            return if (StringDecoder.decodeZ(byteArrayOf(), -300693816, 1871598020, false).toInt() > 1546048715) 1546048716 else 1546048715
        }

        override fun toString(): String {
            return StringDecoder.decodeZ(byteArrayOf(), 1967261955, -251123397, false)
        }
    }

    /**
     * Carries one data String that is compared and hashed as raw text.
     */
    data class GetOverseasContactList(val data: String) : BridgeEvent() {
        /**
         * Matching exits share a decodeZ call tested against 0, and both mismatch exits share a
         * decodeG call tested against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeZ(byteArrayOf(), -783200114, 2073750024, false).toInt() > 0
            }
            if (other !is GetOverseasContactList) {
                return StringDecoder.decodeG(byteArrayOf(), 1908888879, 2066222172, 36781497, 159530892, false).toInt() > 1
            }
            if (data != other.data) {
                return StringDecoder.decodeG(byteArrayOf(), 1908888879, 2066222172, 36781497, 159530892, false).toInt() > 1
            }
            return StringDecoder.decodeZ(byteArrayOf(), -783200114, 2073750024, false).toInt() > 0
        }

        override fun hashCode(): Int {
            return MethodInvoker.call(
                data, MethodInvoker.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decodeG(byteArrayOf(), 1908888879, 2066222172, 36781497, 159530892, false).toInt() <= 1) 0 else 1)
            ) as Int
        }
    }

    /**
     * Carries one non-null carId. Unlike CheckMembersAutoSwp, a null car id cannot be passed here.
     */
    data class GetPermissions(val carId: String) : BridgeEvent() {
        /**
         * Matching exits use decodeJ tested against 0, and the wrong-type and different-carId
         * exits share a decodeA call tested against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeJ(1112787175, -1087297842, 1650860664, byteArrayOf(), -151450871, false).toInt() > 0
            }
            if (other !is GetPermissions) {
                return StringDecoder.decodeA(543138931, byteArrayOf(), 863436523, false).toInt() > 1
            }
            if (carId != other.carId) {
                return StringDecoder.decodeA(543138931, byteArrayOf(), 863436523, false).toInt() > 1
            }
            return StringDecoder.decodeJ(1112787175, -1087297842, 1650860664, byteArrayOf(), -151450871, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // The array length passed to MethodInvoker is set by the same decodeA call that the
            // mismatch exits of equals use.
            return MethodInvoker.call(
                carId, MethodInvoker.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decodeA(543138931, byteArrayOf(), 863436523, false).toInt() <= 1) 0 else 1)
            ) as Int
        }
    }

    /**
     * Carries one deviceId String, and two instances are equal only when their deviceId texts are
     * equal.
     */
    data class GetPlugInfo(val deviceId: String) : BridgeEvent() {
        /**
         * Both outcomes call decodeK, but with different arguments: the matching exits pass one
         * set and test against 0, and the mismatch exits pass another set and test against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeK(-1870935429, 1180534156, -405450815, -553072906, byteArrayOf(), false).toInt() > 0
            }
            if (other !is GetPlugInfo) {
                return StringDecoder.decodeK(-1879354575, 1451059486, -485420349, 656775567, byteArrayOf(), false).toInt() > 1
            }
            if (deviceId != other.deviceId) {
                return StringDecoder.decodeK(-1879354575, 1451059486, -485420349, 656775567, byteArrayOf(), false).toInt() > 1
            }
            return StringDecoder.decodeK(-1870935429, 1180534156, -405450815, -553072906, byteArrayOf(), false).toInt() > 0
        }

        override fun hashCode(): Int {
            return MethodInvoker.call(
                deviceId, MethodInvoker.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decodeK(-1879354575, 1451059486, -485420349, 656775567, byteArrayOf(), false).toInt() <= 1) 0 else 1)
            ) as Int
        }
    }

    object GetPushToggle : BridgeEvent() {
        /**
         * Matching exits use decodeG tested against 0, and the wrong-type exit uses decodeK tested
         * against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeG(byteArrayOf(), 821609045, -668918224, -11473486, -615444118, false).toInt() > 0
            }
            if (other !is GetPushToggle) {
                return StringDecoder.decodeK(496739496, 1221278506, -63371866, -486772411, byteArrayOf(), false).toInt() > 1
            }
            return StringDecoder.decodeG(byteArrayOf(), 821609045, -668918224, -11473486, -615444118, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeE value greater than 1614738716 gives 1614738717, and all others give
            // 1614738716.
            return if (StringDecoder.decodeE(107877282, -1346872542, byteArrayOf(), -993578374, false).toInt() > 1614738716) 1614738717 else 1614738716
        }

        override fun toString(): String {
            return StringDecoder.decodeI(-440348761, -213457595, byteArrayOf(), 1561170872, 416206287, false)
        }
    }

    /**
     * Carries one playNo String, and identity between events depends only on that text.
     */
    data class GetSerial(val playNo: String) : BridgeEvent() {
        /**
         * Matching exits share a decodeB call tested against 0, and both mismatch exits share a
         * decodeA call tested against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeB(299258397, -1093145605, byteArrayOf(), false).toInt() > 0
            }
            if (other !is GetSerial) {
                return StringDecoder.decodeA(-1420129911, byteArrayOf(), 1765829551, false).toInt() > 1
            }
            if (playNo != other.playNo) {
                return StringDecoder.decodeA(-1420129911, byteArrayOf(), 1765829551, false).toInt() > 1
            }
            return StringDecoder.decodeB(299258397, -1093145605, byteArrayOf(), false).toInt() > 0
        }

        override fun hashCode(): Int {
            return MethodInvoker.call(
                playNo, MethodInvoker.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decodeA(-1420129911, byteArrayOf(), 1765829551, false).toInt() <= 1) 0 else 1)
            ) as Int
        }
    }

    object GoodWalkPermission : BridgeEvent() {
        /**
         * Matching exits use decodeK tested against 0, and the wrong-type exit uses decodeI tested
         * against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeK(969224121, 585307865, 534517912, 538253013, byteArrayOf(), false).toInt() > 0
            }
            if (other !is GoodWalkPermission) {
                return StringDecoder.decodeI(496186756, -992504767, byteArrayOf(), -729894973, -1175895716, false).toInt() > 1
            }
            return StringDecoder.decodeK(969224121, 585307865, 534517912, 538253013, byteArrayOf(), false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeD value at or below 1558073373 gives 1558073372, and larger values
            // give 1558073373.
            return if (StringDecoder.decodeD(-543670840, byteArrayOf(), -782181443, 1017932433, false).toInt() <= 1558073373) 1558073372 else 1558073373
        }

        override fun toString(): String {
            return StringDecoder.decodeA(-1941452390, byteArrayOf(), -1737189198, false)
        }
    }

    object LoadAppMain : BridgeEvent() {
        /**
         * Matching exits use decodeH tested against 0, and the wrong-type exit uses decodeF tested
         * against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeH(333494411, byteArrayOf(), 787456112, 1252288106, 198654006, false).toInt() > 0
            }
            if (other !is LoadAppMain) {
                return StringDecoder.decodeF(-1316199834, 1823462361, 189507733, byteArrayOf(), false).toInt() > 1
            }
            return StringDecoder.decodeH(333494411, byteArrayOf(), 787456112, 1252288106, 198654006, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeI value at or below 297825294, such as 0, gives 297825293. Larger
            // values give 297825294.
            return if (StringDecoder.decodeI(-442661769, 443267595, byteArrayOf(), -1578044504, -182858806, false).toInt() <= 297825294) 297825293 else 297825294
        }

        override fun toString(): String {
            return StringDecoder.decodeC(byteArrayOf(), 2010680367, 83101215, 1699650007, false)
        }
    }

    object LoadDeviceModel : BridgeEvent() {
        /**
         * Matching exits use decodeE tested against 0, and the wrong-type exit uses decodeZ tested
         * against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeE(-959099866, 20141747, byteArrayOf(), 1956864441, false).toInt() > 0
            }
            if (other !is LoadDeviceModel) {
                return StringDecoder.decodeZ(byteArrayOf(), -1769233673, -1700262246, false).toInt() > 1
            }
            return StringDecoder.decodeE(-959099866, 20141747, byteArrayOf(), 1956864441, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeK value above 205220229 gives 205220230. That value or anything lower
            // gives 205220229.
            return if (StringDecoder.decodeK(1330446176, -66025602, 751247756, -388404103, byteArrayOf(), false).toInt() > 205220229) 205220230 else 205220229
        }

        override fun toString(): String {
            return StringDecoder.decodeI(1207289854, -1492059315, byteArrayOf(), -500324346, -1435032480, false)
        }
    }

    object LoadToken : BridgeEvent() {
        /**
         * Matching exits use decodeG tested against 0, and the wrong-type exit uses decodeB tested
         * against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeG(byteArrayOf(), -1284806467, -2053872437, -1906909241, 209235236, false).toInt() > 0
            }
            if (other !is LoadToken) {
                return StringDecoder.decodeB(1793488854, 493921923, byteArrayOf(), false).toInt() > 1
            }
            return StringDecoder.decodeG(byteArrayOf(), -1284806467, -2053872437, -1906909241, 209235236, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeF value greater than 1577597771 gives 1577597772, and all others give
            // 1577597771.
            return if (StringDecoder.decodeF(-2095409247, -1385385726, -1619571192, byteArrayOf(), false).toInt() > 1577597771) 1577597772 else 1577597771
        }

        override fun toString(): String {
            return StringDecoder.decodeH(-1718529732, byteArrayOf(), 1974582170, -1855444796, 1973330845, false)
        }
    }

    object NativeLab : BridgeEvent() {
        /**
         * Matching exits use decodeK tested against 0, and the wrong-type exit uses decodeF tested
         * against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeK(732043525, 935504554, -1113226550, 595215186, byteArrayOf(), false).toInt() > 0
            }
            if (other !is NativeLab) {
                return StringDecoder.decodeF(1527985350, -2024095053, -1585650192, byteArrayOf(), false).toInt() > 1
            }
            return StringDecoder.decodeK(732043525, 935504554, -1113226550, 595215186, byteArrayOf(), false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeE value at or below -809933680 gives -809933681. A parsed value of 0
            // is above the threshold and gives -809933680.
            return if (StringDecoder.decodeE(1742483745, 1008819916, byteArrayOf(), -646634726, false).toInt() <= -809933680) -809933681 else -809933680
        }

        override fun toString(): String {
            return StringDecoder.decodeF(70472880, 1267979990, 1170682424, byteArrayOf(), false)
        }
    }

    /**
     * Carries one key String, and equality and hashing look only at it.
     */
    data class OpenCamera(val key: String) : BridgeEvent() {
        /**
         * Matching exits use decodeF tested against 0, and both mismatch exits share a decodeK
         * call tested against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeF(-502291074, 62711654, -104952587, byteArrayOf(), false).toInt() > 0
            }
            if (other !is OpenCamera) {
                return StringDecoder.decodeK(371664101, -678159301, 841917808, -82930198, byteArrayOf(), false).toInt() > 1
            }
            if (key != other.key) {
                return StringDecoder.decodeK(371664101, -678159301, 841917808, -82930198, byteArrayOf(), false).toInt() > 1
            }
            return StringDecoder.decodeF(-502291074, 62711654, -104952587, byteArrayOf(), false).toInt() > 0
        }

        override fun hashCode(): Int {
            return MethodInvoker.call(
                key, MethodInvoker.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decodeK(371664101, -678159301, 841917808, -82930198, byteArrayOf(), false).toInt() <= 1) 0 else 1)
            ) as Int
        }
    }

    /**
     * Carries one data String, with the same single-field equality as CloseNewBrowser but with its
     * own decoder calls.
     */
    data class OpenNewBrowser(val data: String) : BridgeEvent() {
        /**
         * Both outcomes call decodeH with different argument sets. The matching set is tested
         * against 0 and the mismatch set against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeH(-833019377, byteArrayOf(), -1316389631, 1744194672, 1177964354, false).toInt() > 0
            }
            if (other !is OpenNewBrowser) {
                return StringDecoder.decodeH(1809519374, byteArrayOf(), 1225581556, -1000618709, -1629136642, false).toInt() > 1
            }
            if (data != other.data) {
                return StringDecoder.decodeH(1809519374, byteArrayOf(), 1225581556, -1000618709, -1629136642, false).toInt() > 1
            }
            return StringDecoder.decodeH(-833019377, byteArrayOf(), -1316389631, 1744194672, 1177964354, false).toInt() > 0
        }

        override fun hashCode(): Int {
            return MethodInvoker.call(
                data, MethodInvoker.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decodeH(1809519374, byteArrayOf(), 1225581556, -1000618709, -1629136642, false).toInt() <= 1) 0 else 1)
            ) as Int
        }
    }

    /**
     * Holds url as plain text. Addresses that differ only in letter case or a trailing slash
     * compare as different events, because String equality is exact.
     */
    data class OpenOutLink(val url: String) : BridgeEvent() {
        /**
         * Matching exits use decodeF tested against 0, and both mismatch exits share a decodeH
         * call tested against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeF(422421988, 2140274889, -796176410, byteArrayOf(), false).toInt() > 0
            }
            if (other !is OpenOutLink) {
                return StringDecoder.decodeH(-898098898, byteArrayOf(), -2058134668, 873134794, -219396937, false).toInt() > 1
            }
            if (url != other.url) {
                return StringDecoder.decodeH(-898098898, byteArrayOf(), -2058134668, 873134794, -219396937, false).toInt() > 1
            }
            return StringDecoder.decodeF(422421988, 2140274889, -796176410, byteArrayOf(), false).toInt() > 0
        }

        override fun hashCode(): Int {
            return MethodInvoker.call(
                url, MethodInvoker.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decodeH(-898098898, byteArrayOf(), -2058134668, 873134794, -219396937, false).toInt() <= 1) 0 else 1)
            ) as Int
        }
    }

    object RemoveCertificate : BridgeEvent() {
        /**
         * Matching exits use decodeZ tested against 0, and the wrong-type exit uses decodeA tested
         * against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeZ(byteArrayOf(), -2089097536, 1764195625, false).toInt() > 0
            }
            if (other !is RemoveCertificate) {
                return StringDecoder.decodeA(324612780, byteArrayOf(), 892243591, false).toInt() > 1
            }
            return StringDecoder.decodeZ(byteArrayOf(), -2089097536, 1764195625, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeD value at or below -2058443763 gives -2058443764. A value of 0 is
            // above it and gives -2058443763.
            return if (StringDecoder.decodeD(-378493057, byteArrayOf(), 918795876, -1825804601, false).toInt() <= -2058443763) -2058443764 else -2058443763
        }

        override fun toString(): String {
            return StringDecoder.decodeJ(183858371, 1422572506, 1190864942, byteArrayOf(), 513345854, false)
        }
    }

    object RemoveToken : BridgeEvent() {
        /**
         * Matching exits use decodeG tested against 0, and the wrong-type exit uses decodeD tested
         * against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeG(byteArrayOf(), 1273455390, -1033881364, -1974918958, 56896755, false).toInt() > 0
            }
            if (other !is RemoveToken) {
                return StringDecoder.decodeD(1128543992, byteArrayOf(), -519696375, -171153677, false).toInt() > 1
            }
            return StringDecoder.decodeG(byteArrayOf(), 1273455390, -1033881364, -1974918958, 56896755, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeG value at or below 1300912175 gives 1300912174, and larger values
            // give 1300912175.
            return if (StringDecoder.decodeG(byteArrayOf(), 382902, 663880189, -1631299414, 1206717789, false).toInt() <= 1300912175) 1300912174 else 1300912175
        }

        override fun toString(): String {
            return StringDecoder.decodeF(2073799254, -255151802, -1255888288, byteArrayOf(), false)
        }
    }

    /**
     * Carries one data String. The generated toString of a data class includes the field value, so
     * printing this event prints data.
     */
    data class SaveToken(val data: String) : BridgeEvent() {
        /**
         * Both outcomes call decodeF with different arguments: one set tested against 0 for the
         * matching exits, and another tested against 1 for the mismatch exits.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeF(-1506963857, -1194965534, 353235491, byteArrayOf(), false).toInt() > 0
            }
            if (other !is SaveToken) {
                return StringDecoder.decodeF(556061099, -1593339145, 136115671, byteArrayOf(), false).toInt() > 1
            }
            if (data != other.data) {
                return StringDecoder.decodeF(556061099, -1593339145, 136115671, byteArrayOf(), false).toInt() > 1
            }
            return StringDecoder.decodeF(-1506963857, -1194965534, 353235491, byteArrayOf(), false).toInt() > 0
        }

        override fun hashCode(): Int {
            return MethodInvoker.call(
                data, MethodInvoker.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decodeF(556061099, -1593339145, 136115671, byteArrayOf(), false).toInt() <= 1) 0 else 1)
            ) as Int
        }
    }

    object SelfPhoneCheck : BridgeEvent() {
        /**
         * Matching exits use decodeH tested against 0, and the wrong-type exit uses decodeA tested
         * against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeH(2103955978, byteArrayOf(), 899270930, 101809962, 847501194, false).toInt() > 0
            }
            if (other !is SelfPhoneCheck) {
                return StringDecoder.decodeA(1960800694, byteArrayOf(), -25221097, false).toInt() > 1
            }
            return StringDecoder.decodeH(2103955978, byteArrayOf(), 899270930, 101809962, 847501194, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeJ value at or below 1108347310 gives 1108347309, and larger values
            // give 1108347310.
            return if (StringDecoder.decodeJ(-1262372985, 1205918897, 912842405, byteArrayOf(), 481621217, false).toInt() <= 1108347310) 1108347309 else 1108347310
        }

        override fun toString(): String {
            return StringDecoder.decodeJ(-788368414, -1596769069, -1056430730, byteArrayOf(), 1799609422, false)
        }
    }

    /**
     * Holds json as an unparsed String. Equality compares the exact text, so reordered keys make a
     * different event.
     */
    data class SetAiCarePushToggle(val json: String) : BridgeEvent() {
        /**
         * Matching exits use decodeA tested against 0, and both mismatch exits share a decodeI
         * call tested against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeA(-35770169, byteArrayOf(), -1370821655, false).toInt() > 0
            }
            if (other !is SetAiCarePushToggle) {
                return StringDecoder.decodeI(971822769, -722634193, byteArrayOf(), -1922387296, 1312844601, false).toInt() > 1
            }
            if (json != other.json) {
                return StringDecoder.decodeI(971822769, -722634193, byteArrayOf(), -1922387296, 1312844601, false).toInt() > 1
            }
            return StringDecoder.decodeA(-35770169, byteArrayOf(), -1370821655, false).toInt() > 0
        }

        override fun hashCode(): Int {
            return MethodInvoker.call(
                json, MethodInvoker.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decodeI(971822769, -722634193, byteArrayOf(), -1922387296, 1312844601, false).toInt() <= 1) 0 else 1)
            ) as Int
        }
    }

    object SetPushNotification : BridgeEvent() {
        /**
         * Matching exits use decodeH tested against 0, and the wrong-type exit uses decodeI tested
         * against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeH(-1640988989, byteArrayOf(), -611067242, 927495610, 2096445863, false).toInt() > 0
            }
            if (other !is SetPushNotification) {
                return StringDecoder.decodeI(-1611393581, -528619821, byteArrayOf(), -1859546171, 1061746232, false).toInt() > 1
            }
            return StringDecoder.decodeH(-1640988989, byteArrayOf(), -611067242, 927495610, 2096445863, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeI value at or below 661462273 gives 661462272, and larger values give
            // 661462273.
            return if (StringDecoder.decodeI(-1425693303, -1136024625, byteArrayOf(), -807282409, -70175990, false).toInt() <= 661462273) 661462272 else 661462273
        }

        override fun toString(): String {
            return StringDecoder.decodeE(-1926522539, -977554765, byteArrayOf(), -176521723, false)
        }
    }

    /**
     * Holds two non-null Strings, title and text. Both must match for two events to be equal.
     */
    data class ShareUrl(val title: String, val text: String) : BridgeEvent() {
        /**
         * Checks title before text and returns at the first difference. The three mismatch exits
         * share a decodeF call tested against 1, and the matching exits share a decodeE call
         * tested against 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeE(1275505705, 580215338, byteArrayOf(), -496156272, false).toInt() > 0
            }
            if (other !is ShareUrl) {
                return StringDecoder.decodeF(26668367, 713055793, -557123765, byteArrayOf(), false).toInt() > 1
            }
            if (title != other.title) {
                return StringDecoder.decodeF(26668367, 713055793, -557123765, byteArrayOf(), false).toInt() > 1
            }
            if (text != other.text) {
                return StringDecoder.decodeF(26668367, 713055793, -557123765, byteArrayOf(), false).toInt() > 1
            }
            return StringDecoder.decodeE(1275505705, 580215338, byteArrayOf(), -496156272, false).toInt() > 0
        }

        /**
         * Computes the title result * 31 + the text result with Int wraparound. If MethodInvoker
         * gave 10 for title and 3 for text, the hash would be 10 * 31 + 3 = 313.
         */
        override fun hashCode(): Int {
            val id = MethodInvoker.STRING_HASH_CODE
            // Both array-size conditions test the same decodeF result, just written in opposite
            // directions, so title and text are passed arrays of equal length.
            return (MethodInvoker.call(
                title, id,
                arrayOfNulls<Any>(if (StringDecoder.decodeF(26668367, 713055793, -557123765, byteArrayOf(), false).toInt() > 1) 1 else 0)
            ) as Int) * 31 + (MethodInvoker.call(
                text, id,
                arrayOfNulls<Any>(if (StringDecoder.decodeF(26668367, 713055793, -557123765, byteArrayOf(), false).toInt() <= 1) 0 else 1)
            ) as Int)
        }
    }

    object ShowBluetoothList : BridgeEvent() {
        /**
         * Unlike most singletons, this equals fills a one-element byte array with a different
         * value on each path before calling decodeG. The mismatch exit also passes different
         * integer arguments and tests against 1, while the final exit reuses the identity branch's
         * integers with the filled array instead of an empty one, still testing against 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeG(byteArrayOf(), 1030002523, 137752713, -1096494783, -1129123689, false).toInt() > 0
            }
            val isSameType = other is ShowBluetoothList
            val bytes = ByteArray(1)
            if (!isSameType) {
                bytes[0] = 91
                return StringDecoder.decodeG(bytes, 7559848, 1280790299, 525568017, -37225490, false).toInt() > 1
            }
            bytes[0] = 119
            return StringDecoder.decodeG(bytes, 1030002523, 137752713, -1096494783, -1129123689, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeH value at or below -1953487351 gives -1953487352. A value of 0 is
            // above it and gives -1953487351.
            return if (StringDecoder.decodeH(226500608, byteArrayOf(), 1600916954, -194148557, -538746362, false).toInt() <= -1953487351) -1953487352 else -1953487351
        }

        override fun toString(): String {
            return StringDecoder.decodeH(-393449307, byteArrayOf(), -1716172920, -1406054566, 830164070, false)
        }
    }

    /**
     * Carries one scanId String, and equality and hashing depend only on it.
     */
    data class ShowCardScan(val scanId: String) : BridgeEvent() {
        /**
         * Matching exits use decodeH tested against 0, and both mismatch exits share a decodeF
         * call tested against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeH(-1389081311, byteArrayOf(), -1602455789, 131431419, -860354644, false).toInt() > 0
            }
            if (other !is ShowCardScan) {
                return StringDecoder.decodeF(-762526849, -50379319, 2008324635, byteArrayOf(), false).toInt() > 1
            }
            if (scanId != other.scanId) {
                return StringDecoder.decodeF(-762526849, -50379319, 2008324635, byteArrayOf(), false).toInt() > 1
            }
            return StringDecoder.decodeH(-1389081311, byteArrayOf(), -1602455789, 131431419, -860354644, false).toInt() > 0
        }

        override fun hashCode(): Int {
            return MethodInvoker.call(
                scanId, MethodInvoker.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decodeF(-762526849, -50379319, 2008324635, byteArrayOf(), false).toInt() <= 1) 0 else 1)
            ) as Int
        }
    }

    /**
     * Carries one non-null carId, like GetPermissions, but as a separate type, so the two never
     * compare equal even with the same carId.
     */
    data class ShowMembersAutoBluetoothList(val carId: String) : BridgeEvent() {
        /**
         * Both outcomes call decodeD with different argument sets. The matching set is tested
         * against 0 and the mismatch set against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeD(852316511, byteArrayOf(), 2044443379, -400488389, false).toInt() > 0
            }
            if (other !is ShowMembersAutoBluetoothList) {
                return StringDecoder.decodeD(1035911819, byteArrayOf(), -311666277, 1149351774, false).toInt() > 1
            }
            if (carId != other.carId) {
                return StringDecoder.decodeD(1035911819, byteArrayOf(), -311666277, 1149351774, false).toInt() > 1
            }
            return StringDecoder.decodeD(852316511, byteArrayOf(), 2044443379, -400488389, false).toInt() > 0
        }

        override fun hashCode(): Int {
            return MethodInvoker.call(
                carId, MethodInvoker.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decodeD(1035911819, byteArrayOf(), -311666277, 1149351774, false).toInt() <= 1) 0 else 1)
            ) as Int
        }
    }

    object ShowNotificationList : BridgeEvent() {
        /**
         * Both outcomes call decodeB with different arguments. The identity and final exits share
         * one set tested against 0, and the wrong-type exit uses another set tested against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeB(102611407, -1999859432, byteArrayOf(), false).toInt() > 0
            }
            if (other !is ShowNotificationList) {
                return StringDecoder.decodeB(1906583218, 1392121852, byteArrayOf(), false).toInt() > 1
            }
            return StringDecoder.decodeB(102611407, -1999859432, byteArrayOf(), false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeB value at or below 490784014 gives 490784013, and larger values give
            // 490784014.
            return if (StringDecoder.decodeB(-1694231924, 1301375145, byteArrayOf(), false).toInt() <= 490784014) 490784013 else 490784014
        }

        override fun toString(): String {
            return StringDecoder.decodeG(byteArrayOf(), -195925814, 1972140598, 956581112, -987038373, false)
        }
    }

    object ShowReview : BridgeEvent() {
        /**
         * Matching exits use decodeE tested against 0, and the wrong-type exit uses decodeG tested
         * against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeE(835508792, 1190119972, byteArrayOf(), -1105610660, false).toInt() > 0
            }
            if (other !is ShowReview) {
                return StringDecoder.decodeG(byteArrayOf(), 12172316, -1959836246, 1635150265, 1935357767, false).toInt() > 1
            }
            return StringDecoder.decodeE(835508792, 1190119972, byteArrayOf(), -1105610660, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeZ value greater than -1701344965, such as 0, gives -1701344964. Lower
            // values give -1701344965.
            return if (StringDecoder.decodeZ(byteArrayOf(), -609121680, 668317963, false).toInt() > -1701344965) -1701344964 else -1701344965
        }

        override fun toString(): String {
            return StringDecoder.decodeC(byteArrayOf(), 216041335, -1446481568, 1640335552, false)
        }
    }

    /**
     * Holds json as raw text, and equality needs an exact character match.
     */
    data class StartBbiConnect(val json: String) : BridgeEvent() {
        /**
         * Matching exits use decodeF tested against 0, and both mismatch exits share a decodeI
         * call tested against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeF(-1419659881, 1318959846, 928914902, byteArrayOf(), false).toInt() > 0
            }
            if (other !is StartBbiConnect) {
                return StringDecoder.decodeI(-15971096, -2109535336, byteArrayOf(), 1014828904, -1916283102, false).toInt() > 1
            }
            if (json != other.json) {
                return StringDecoder.decodeI(-15971096, -2109535336, byteArrayOf(), 1014828904, -1916283102, false).toInt() > 1
            }
            return StringDecoder.decodeF(-1419659881, 1318959846, 928914902, byteArrayOf(), false).toInt() > 0
        }

        override fun hashCode(): Int {
            return MethodInvoker.call(
                json, MethodInvoker.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decodeI(-15971096, -2109535336, byteArrayOf(), 1014828904, -1916283102, false).toInt() <= 1) 0 else 1)
            ) as Int
        }
    }

    /**
     * Carries one entry String, and equality and hashing look only at it.
     */
    data class StartCarrotWalk(val entry: String) : BridgeEvent() {
        /**
         * Matching exits use decodeF tested against 0, and both mismatch exits share a decodeK
         * call tested against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeF(-1713098236, 1857285916, 1741735665, byteArrayOf(), false).toInt() > 0
            }
            if (other !is StartCarrotWalk) {
                return StringDecoder.decodeK(-1443864641, -2108920080, -146116625, -150613964, byteArrayOf(), false).toInt() > 1
            }
            if (entry != other.entry) {
                return StringDecoder.decodeK(-1443864641, -2108920080, -146116625, -150613964, byteArrayOf(), false).toInt() > 1
            }
            return StringDecoder.decodeF(-1713098236, 1857285916, 1741735665, byteArrayOf(), false).toInt() > 0
        }

        override fun hashCode(): Int {
            return MethodInvoker.call(
                entry, MethodInvoker.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decodeK(-1443864641, -2108920080, -146116625, -150613964, byteArrayOf(), false).toInt() <= 1) 0 else 1)
            ) as Int
        }
    }

    object StartGame : BridgeEvent() {
        /**
         * Matching exits use decodeG tested against 0, and the wrong-type exit uses decodeJ tested
         * against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeG(byteArrayOf(), 1323254938, 669400817, -1544561562, -1661714242, false).toInt() > 0
            }
            if (other !is StartGame) {
                return StringDecoder.decodeJ(-1804761092, -1802915029, 1018472583, byteArrayOf(), 1513959682, false).toInt() > 1
            }
            return StringDecoder.decodeG(byteArrayOf(), 1323254938, 669400817, -1544561562, -1661714242, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeK value above -1931372020 gives -1931372019. That value or lower
            // gives -1931372020.
            return if (StringDecoder.decodeK(-1547347301, -542925889, -2010574227, 1822628077, byteArrayOf(), false).toInt() > -1931372020) -1931372019 else -1931372020
        }

        override fun toString(): String {
            return StringDecoder.decodeZ(byteArrayOf(), 174016030, 570147310, false)
        }
    }

    data class StartPlugConnect(val json: String) : BridgeEvent() {
        /**
         * After the type check, this equals compares json once, then fills a one-element byte
         * array differently for each outcome. The differing-json exit reuses the wrong-type exit's
         * decodeH integers with the filled array, tested against 1. The matching exit reuses the
         * identity branch's decodeJ integers with its own filled array, tested against 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeJ(-220982288, 1120490190, -983939430, byteArrayOf(), 393623596, false).toInt() > 0
            }
            if (other !is StartPlugConnect) {
                return StringDecoder.decodeH(815559523, byteArrayOf(), -2129926670, 1412798288, -86686157, false).toInt() > 1
            }
            val isEqual = json == other.json
            val bytes = ByteArray(1)
            if (!isEqual) {
                bytes[0] = 29
                return StringDecoder.decodeH(815559523, bytes, -2129926670, 1412798288, -86686157, false).toInt() > 1
            }
            bytes[0] = -105
            return StringDecoder.decodeJ(-220982288, 1120490190, -983939430, bytes, 393623596, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // The array-size condition calls decodeH with an empty array, exactly as the
            // wrong-type exit of equals does. It does not use the byte-filled call from the
            // differing-json exit.
            return MethodInvoker.call(
                json, MethodInvoker.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decodeH(815559523, byteArrayOf(), -2129926670, 1412798288, -86686157, false).toInt() <= 1) 0 else 1)
            ) as Int
        }
    }

    object StartSettings : BridgeEvent() {
        /**
         * Both outcomes call decodeC with different argument sets. The matching set is tested
         * against 0 and the mismatch set against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeC(byteArrayOf(), 335554559, 1156439723, -187781313, false).toInt() > 0
            }
            if (other !is StartSettings) {
                return StringDecoder.decodeC(byteArrayOf(), 492570228, 834219788, 1396588949, false).toInt() > 1
            }
            return StringDecoder.decodeC(byteArrayOf(), 335554559, 1156439723, -187781313, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // A parsed decodeZ value at or below 1851360447 gives 1851360446, and larger values
            // give 1851360447.
            return if (StringDecoder.decodeZ(byteArrayOf(), -2026434741, 1025453298, false).toInt() <= 1851360447) 1851360446 else 1851360447
        }

        override fun toString(): String {
            // Returns a decodeJ result, so the printed name of this singleton comes from the
            // decoder rather than the object's name.
            return StringDecoder.decodeJ(844162213, -1376622277, -923551043, byteArrayOf(), -156900930, false)
        }
    }
}
