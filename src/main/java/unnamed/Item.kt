/*
 * Defines a closed set of five singleton items. Each item carries a title, an optional subtitle,
 * an optional animation order (null for two of them and 0, 1 or 2 for the rest), and optional
 * button and text-button labels. Every label that is set comes from StringDecryptor.decrypt when
 * its object is first initialised, so a failure in decrypt surfaces on first access to that
 * object. Each object also overrides equals, hashCode and toString, and all three get their
 * results from further decrypt calls: equals parses text with toInt and compares it to a
 * threshold, hashCode picks one of two adjacent constants, and toString returns decrypted text.
 */
package unnamed

// Texts and the results of equals/hashCode come from encoded values decoded at runtime.
sealed class Item(val title: String, val subTitle: String?, val animationOrder: Int?, val button: String?, val textButton: String?){

    /**
     * Only the title and button label are set; subtitle, animation order and text button stay
     * null, so readers of those fields must handle null.
     */
    object UnorderedItemA : Item(
        title = StringDecryptor.decrypt(-756401614,
                934677799,
                byteArrayOf(),
                false),
        subTitle = null,
        animationOrder = null,
        button = StringDecryptor.decrypt(1028951681,
                byteArrayOf(),
                313060604,
                -329204340,
                false),
        textButton = null) {
        /**
         * The identity and same-type branches call decrypt with identical arguments and test
         * against the same > 0 threshold, so both give one result. Any argument that is not an
         * UnorderedItemA, null included, goes through a separate call tested against > 1. Each
         * branch throws NumberFormatException if its decrypted text is not an integer.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecryptor.decrypt(222437713, 1092296460, -1713141799, byteArrayOf(-51), false).toInt() > 0
            }
            if (other !is UnorderedItemA) {
                return StringDecryptor.decrypt(1844025760, byteArrayOf(), 2085144367, 1056391078, false).toInt() > 1
            }
            return StringDecryptor.decrypt(222437713, 1092296460, -1713141799, byteArrayOf(-51), false).toInt() > 0
        }

        /**
         * Returns -1400890187 when the parsed value exceeds -1400890188 and -1400890188 otherwise;
         * for example, a parsed value of 0 gives -1400890187. The value is recomputed on each
         * call, so it stays stable only while decrypt returns the same text for the same
         * arguments.
         */
        override fun hashCode(): Int {
            return if (StringDecryptor.decrypt(1602724386, -1935457868, -115911645, 1952367069,
                    byteArrayOf(), false).toInt() > -1400890188) -1400890187 else -1400890188
        }

        /**
         * Replaces the default class-name-and-hash form with decrypted text, computed again on
         * every call.
         */
        override fun toString(): String {
            return StringDecryptor.decrypt(2094829258, -951713462, byteArrayOf(), -1196754283, false)
        }
    }

    /**
     * Only the title is set; both button labels, the subtitle and the animation order are null.
     */
    object UnorderedItemB : Item(
        title = StringDecryptor.decrypt(-1250551170,
                byteArrayOf(),
                1586138201,
                960335526,
                1789880742,
                false),
        subTitle = null,
        animationOrder = null,
        button = null,
        textButton = null
    ) {
        /**
         * This has the same structure as UnorderedItemA.equals. Identity and same-type checks
         * share one decrypt call tested with > 0, and other arguments use a separate call tested
         * with > 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecryptor.decrypt(1682606218, -581643156, byteArrayOf(), 1868256285, false).toInt() > 0
            }
            if (other !is UnorderedItemB) {
                return StringDecryptor.decrypt(2015448353, -1004309746, -798075304, byteArrayOf(), 675303475,
                        false).toInt() > 1
            }
            return StringDecryptor.decrypt(1682606218, -581643156, byteArrayOf(), 1868256285, false).toInt() > 0
        }

        /**
         * Yields -1513243741 if the parsed value is above -1513243742, otherwise -1513243742; a
         * parsed value of exactly -1513243742 falls to the else branch.
         */
        override fun hashCode(): Int {
            return if (StringDecryptor.decrypt(354152122, -702180959,
                    byteArrayOf(), -1932110268, false).toInt() > -1513243742) -1513243741 else -1513243742
        }

        override fun toString(): String {
            return StringDecryptor.decrypt(-1112268591,
                    -712542990,
                    byteArrayOf(),
                    -2068450869,
                    -1659498863,
                    false)
        }
    }

    /**
     * This is the only item with a subtitle but no text button; its animationOrder is 2.
     */
    object OrderTwoItem : Item(
        title = StringDecryptor.decrypt(byteArrayOf(),
                -1820517990,
                236587427,
                163804,
                false),
        subTitle = StringDecryptor.decrypt(1944149271,
                byteArrayOf(),
                1189803960,
                false),
        animationOrder = 2,
        button = StringDecryptor.decrypt(-1281157138,
                byteArrayOf(),
                -1072667313,
                1892962820,
                false),
        textButton = null) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecryptor.decrypt(1018379172, -2103802992, byteArrayOf(), 1916812911, false).toInt() > 0
            }
            if (other !is OrderTwoItem) {
                return StringDecryptor.decrypt(byteArrayOf(), 28608736, 1819070226, -1123740840, false).toInt() > 1
            }
            return StringDecryptor.decrypt(1018379172, -2103802992, byteArrayOf(), 1916812911, false).toInt() > 0
        }

        /**
         * The comparison is flipped relative to the first two items. A parsed value up to and
         * including 241392877 gives 241392876, and anything larger gives 241392877.
         */
        override fun hashCode(): Int {
            return if (StringDecryptor.decrypt(-81826281, -782421678, -1471519847, -123391712,
                    byteArrayOf(), false).toInt() <= 241392877) 241392876 else 241392877
        }

        override fun toString(): String {
            return StringDecryptor.decrypt(-1596852602, -1237464575, byteArrayOf(), false)
        }
    }

    /**
     * Every label except the subtitle is set, and animationOrder is 0.
     */
    object OrderZeroItem : Item(
        title = StringDecryptor.decrypt(475457797,
                -1448540714,
                byteArrayOf(),
                false),
        subTitle = null,
        animationOrder = 0,
        button = StringDecryptor.decrypt(-574341636,
                1816502873,
                byteArrayOf(),
                1148540214,
                1989672154,
                false),
        textButton = StringDecryptor.decrypt(527010886, 1112929519, byteArrayOf(), 892171707, false)) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecryptor.decrypt(-1050561359, -511376265, byteArrayOf(), -1287651123, 1996865530,
                        false).toInt() > 0
            }
            if (other !is OrderZeroItem) {
                return StringDecryptor.decrypt(1834432774, byteArrayOf(), -662629380, -749422762, false).toInt() > 1
            }
            return StringDecryptor.decrypt(-1050561359, -511376265, byteArrayOf(), -1287651123, 1996865530,
                    false).toInt() > 0
        }

        /**
         * A parsed value of -1528374198 or less gives -1528374199; for example, 0 exceeds it and
         * gives -1528374198.
         */
        override fun hashCode(): Int {
            return if (StringDecryptor.decrypt(byteArrayOf(),
                    1473174593, -1361618743, 174584581, 1126043611, false).toInt() <= -1528374198) -1528374199 else -1528374198
        }

        override fun toString(): String {
            return StringDecryptor.decrypt(-897773669,
                    2005306467,
                    46271164,
                    1556041840,
                    byteArrayOf(),
                    false)
        }
    }

    /**
     * This is the only item with every field non-null; its animationOrder is 1.
     */
    object OrderOneItem : Item(
        title = StringDecryptor.decrypt(-641742846,
                -1981079380,
                -142656093,
                byteArrayOf(),
                92326936,
                false),
        subTitle = StringDecryptor.decrypt(-1381988159,
                1167314259,
                692915804,
                byteArrayOf(),
                1735488403,
                false),
        animationOrder = 1,
        button = StringDecryptor.decrypt(1230498449, -1012186219, byteArrayOf(), 2124083399, false),
        textButton = StringDecryptor.decrypt(2054920690, 1017093139, byteArrayOf(), false)) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecryptor.decrypt(byteArrayOf(), -493528633, -1843452601, -1883221883, false).toInt() > 0
            }
            if (other !is OrderOneItem) {
                return StringDecryptor.decrypt(172355647, -317580128, byteArrayOf(), false).toInt() > 1
            }
            return StringDecryptor.decrypt(byteArrayOf(), -493528633, -1843452601, -1883221883, false).toInt() > 0
        }

        /**
         * Returns 116724882 when the parsed value exceeds 116724881, else 116724881; a parsed
         * value of exactly 116724881 therefore yields 116724881.
         */
        override fun hashCode(): Int {
            return if (StringDecryptor.decrypt(777745249, -1452361701,
                    byteArrayOf(), 361767195, false).toInt() > 116724881) 116724882 else 116724881
        }

        /**
         * As in the other items, the text comes from decrypt and is recomputed on each call rather
         * than cached.
         */
        override fun toString(): String {
            return StringDecryptor.decrypt(2032549213, byteArrayOf(), -1474140840, false)
        }
    }

}
