/*
 * Defines a closed set of four screen configurations as singleton objects. Each object passes a
 * title, an optional subtitle, an optional animation order and optional button texts to the sealed
 * base constructor. Order 1 has a text button but no subtitle. Orders 2 and 3 have a subtitle and
 * a button but no text button, and the unordered screen has only a title, with animationOrder
 * null. Every text value comes from a StringDecoder call and is evaluated once, when the object is
 * first initialised. Each object overrides equals, hashCode and toString, and its hash is one of
 * two adjacent constants chosen by a decoded comparison.
 */
package unnamed

/**
 * Представляет конфигурацию отдельного экрана.
 *
 * Используется [sealed class] для строгого определения ограниченного набора
 * типов конфигураций экранов.
 */
sealed class ScreenConfig(
    /**
     * Основной заголовок экрана.
     */
    val title: String,

    /**
     * Опциональный подзаголовок экрана.
     */
    val subTitle: String?,

    /**
     * Опциональный порядок анимации или появления элемента.
     */
    val animationOrder: Int?,

    /**
     * Опциональный текст для кнопки действия на экране.
     */
    val button: String?,

    /**
     * Опциональный текст текстовой кнопки.
     */
    val textButton: String?
) {
    /**
     * Конфигурация для экрана с порядком 1.
     */
    object ScreenWithOrder1 : ScreenConfig(
        title = StringDecoder.decodeThreeKeysDataFirst(byteArrayOf(), -231590186, -512194264, 705099229, false), animationOrder = Integer.valueOf(1), subTitle = null,
        button = StringDecoder.decodeFourKeysDataThird(-1214923732, -2135400538, byteArrayOf(), -416076823, -1941648326, false), textButton = StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), 120725851, -61808452, 1094668828, -1609195055, false)
    ) {
        /**
         * Сравнение с другим объектом.
         */
        override fun equals(other: Any?): Boolean {
            // For the same instance, the result is whether the integer parsed from this decoded
            // string is greater than 0. parseInt throws NumberFormatException if the text is not
            // numeric.
            if (this === other) return Integer.parseInt(StringDecoder.decodeTwoKeys(-1986605245, byteArrayOf(), 314834806, false)) > 0
            // Any other type, including null, returns whether a different decoded integer is
            // greater than 1.
            if (other !is ScreenWithOrder1) return Integer.parseInt(StringDecoder.decodeThreeKeysDataThird(-510027295, -389402372, byteArrayOf(), -944868495, false)) > 1
            // This line is reached only for another ScreenWithOrder1 reference, so it reuses the
            // string and the greater-than-0 test from the identity branch. The hashCode below
            // gives 1179588756 when its decoded integer is at most 1179588757, and 1179588757
            // otherwise.
            return Integer.parseInt(StringDecoder.decodeTwoKeys(-1986605245, byteArrayOf(), 314834806, false)) > 0
        }

        /**
         * Реализует метод hashCode() для [ScreenWithOrder1].
         */
        override fun hashCode(): Int = if (Integer.parseInt(StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), -1474365762, -1620618726, -322594604, -1140430682, false)) <= 1179588757) 1179588756 else 1179588757

        /**
         * Предоставляет строковое представление [ScreenWithOrder1].
         */
        override fun toString(): String = StringDecoder.decodeFourKeysDataLast(1117673126, 761404469, 1416237481, -871955207, byteArrayOf(), false)
    }

    /**
     * Конфигурация для экрана с порядком 2.
     */
    object ScreenWithOrder2 : ScreenConfig(
        title =  StringDecoder.decodeFourKeysDataSecond(2060543532, byteArrayOf(), -875473430, -901665054, -303912247, false), animationOrder = Integer.valueOf(2), subTitle = StringDecoder.decodeThreeKeysDataLast(1663845370, -244832671, 570338885, byteArrayOf(), false),
        button = StringDecoder.decodeThreeKeysDataThird(-397338057, -1943159616, byteArrayOf(), 927540221, false), textButton = null
    ) {
        /**
         * Сравнение с другим объектом.
         */
        override fun equals(other: Any?): Boolean {
            // For the same instance, the result comes from a decoded integer that must be greater
            // than 0.
            if (this === other) return Integer.parseInt(StringDecoder.decodeFourKeysDataLast(1933525534, 468828933, -1224864961, -1963661424, byteArrayOf(), false)) > 0
            // A non-ScreenWithOrder2 argument, including null, returns whether another decoded
            // integer is greater than 1.
            if (other !is ScreenWithOrder2) return Integer.parseInt(StringDecoder.decodeTwoKeys(1456269047, byteArrayOf(), -1551646570, false)) > 1
            // A ScreenWithOrder2 argument gets the same decoded test as the identity branch. The
            // hashCode gives 1304256750 when its decoded integer is greater than 1304256749, and
            // 1304256749 otherwise.
            return Integer.parseInt(StringDecoder.decodeFourKeysDataLast(1933525534, 468828933, -1224864961, -1963661424, byteArrayOf(), false)) > 0
        }

        /**
         * Реализует метод hashCode() для [ScreenWithOrder2].
         */
        override fun hashCode(): Int = if (Integer.parseInt(StringDecoder.decodeTwoKeys(-1754391291, byteArrayOf(), -1530999690, false)) > 1304256749) 1304256750 else 1304256749

        /**
         * Предоставляет строковое представление [ScreenWithOrder2].
         */
        override fun toString(): String = StringDecoder.decodeThreeKeysDataLast(470176028, -1478755332, 1697499085, byteArrayOf(), false)
    }

    /**
     * Конфигурация для экрана с порядком 3.
     */
    object ScreenWithOrder3 : ScreenConfig(
        subTitle = StringDecoder.decodeThreeKeysDataSecond(548262277, byteArrayOf(), 1292969075, 539664526, false), title = StringDecoder.decodeThreeKeysDataLast(-842734922, 1163752315, -1740766133, byteArrayOf(), false),
        animationOrder = Integer.valueOf(3), button = StringDecoder.decodeFourKeysDataLast(2074532842, -1861785463, 69880292, 1539137297, byteArrayOf(), false),
        textButton = null,
    ) {
        /**
         * Сравнение с другим объектом.
         */
        override fun equals(other: Any?): Boolean {
            // For the same instance, the result is whether the decoded integer is greater than 0.
            if (this === other) return Integer.parseInt(StringDecoder.decodeFourKeysDataSecond(-1575769924, byteArrayOf(), -421166101, -1182308819, -2128349743, false)) > 0
            // Unlike the other objects' type checks, this decode is given a one-byte data array,
            // and the result is whether that integer is greater than 1.
            if (other !is ScreenWithOrder3) return Integer.parseInt(StringDecoder.decodeFourKeysDataFourth(314772918, -2070403014, 635874829, byteArrayOf(-43), 2037898167, false)) > 1
            // The same-type case repeats the identity branch's decode. The hashCode gives
            // 1934537798 when its decoded integer is at most 1934537799, and 1934537799 otherwise.
            return Integer.parseInt(StringDecoder.decodeFourKeysDataSecond(-1575769924, byteArrayOf(), -421166101, -1182308819, -2128349743, false)) > 0
        }

        /**
         * Реализует метод hashCode() для [ScreenWithOrder3].
         */
        override fun hashCode(): Int = if (Integer.parseInt(StringDecoder.decodeFourKeysDataSecond(60731152, byteArrayOf(), -725691980, 495828571, 13982836, false)) <= 1934537799) 1934537798 else 1934537799

        /**
         * Предоставляет строковое представление [ScreenWithOrder3].
         */
        override fun toString(): String = StringDecoder.decodeTwoKeys(-1573986946, byteArrayOf(), 1522655316, false)
    }

    /**
     * Конфигурация для экрана без определенного порядка.
     */
    object ScreenWithoutOrder : ScreenConfig(
        title = StringDecoder.decodeThreeKeysDataThird(918334760, 357586310, byteArrayOf(), -991409957, false), animationOrder = null, subTitle = null,
        button = null, textButton = null
    ) {
        /**
         * Сравнение с другим объектом.
         */
        override fun equals(other: Any?): Boolean {
            // For the same instance, the result is whether this decoded integer is greater than 0.
            if (this === other) return Integer.parseInt(StringDecoder.decodeFourKeysDataLast(140139901, 1045311260, 2144934968, 30388879, byteArrayOf(), false)) > 0
            // Anything that is not ScreenWithoutOrder, including null, returns whether a separate
            // decoded integer is greater than 1.
            if (other !is ScreenWithoutOrder) return Integer.parseInt(StringDecoder.decodeThreeKeysDataFirst(byteArrayOf(), -1138369473, 62594347, -94604743, false)) > 1
            // A ScreenWithoutOrder argument reuses the identity branch's decode and greater-than-0
            // test. The hashCode gives 1291988833 when its decoded integer is at most 1291988834,
            // and 1291988834 otherwise.
            return Integer.parseInt(StringDecoder.decodeFourKeysDataLast(140139901, 1045311260, 2144934968, 30388879, byteArrayOf(), false)) > 0
        }

        /**
         * Реализует метод hashCode() для [ScreenWithoutOrder].
         */
        override fun hashCode(): Int = if (Integer.parseInt(StringDecoder.decodeThreeKeysDataSecond(-1661461170, byteArrayOf(), -1201805560, -1840154248, false)) <= 1291988834) 1291988833 else 1291988834

        /**
         * Предоставляет строковое представление [ScreenWithoutOrder].
         */
        override fun toString(): String = StringDecoder.decodeTwoKeys(1424200665, byteArrayOf(), 1396792593, false)
    }
}
