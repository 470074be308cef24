/*
 * Defines singleton marker values under two sub-interfaces, six primary and two secondary, each a
 * Kotlin object. Every object overrides equals, hashCode and toString. Each result is computed at
 * call time by passing fixed integer keys and a byte array to a StringDecoder method, then
 * converting the decoded text. Nothing is cached or shared between objects, so every call decodes
 * afresh, and the calls need no particular order.
 */
package unnamed

// Equality, hash codes and names of these values come from encoded strings.
interface Sentinel {

  /**
   * Groups six singleton objects and adds no members of its own, so implementing it only marks
   * which group a value belongs to.
   */
  interface PrimarySentinel : Sentinel {

    /**
     * As an object it has exactly one instance, so the identity check normally settles equality
     * before the later branches run.
     */
    object PrimarySentinelOne : PrimarySentinel {
      override fun equals(other: Any?): Boolean {
        // Decoded text is converted with toInt and compared with zero; text that is not a number
        // throws NumberFormatException rather than returning false.
        if (this === other) return StringDecoder.decodeSecondBytesFourKeys(1886447135,
            byteArrayOf(37), -2135824298, -1335987919, -1051528284, false).toInt() > 0
        // Values of any other type use a different decoder call and a stricter test, greater than
        // one instead of greater than zero, so a decoded 1 would make the identity branch true but
        // this branch false.
        if (other !is PrimarySentinelOne) return StringDecoder.decodeSecondBytesFourKeys(1950702073,
            byteArrayOf(51), 1985887685, 1685308320, -1790581489, false).toInt() > 1
        // Reached only when other is a PrimarySentinelOne that is not this reference, and it
        // repeats the identity branch's call and arguments exactly, so both branches agree.
        return StringDecoder.decodeSecondBytesFourKeys(1886447135, byteArrayOf(37),
            -2135824298, -1335987919, -1051528284, false).toInt() > 0
      }

      override fun hashCode(): Int {
        // The parsed number is compared with a threshold, and the method returns either the
        // threshold or the next integer. A parsed 1363468508 is not greater, so the result is
        // 1363468508, while 1363468600 gives 1363468509. Non-numeric text throws
        // NumberFormatException.
        return if (java.lang.Integer.parseInt(StringDecoder.decodeTrailingBytesFourKeys(-379813008, 263557155, 1133459271, 487358656,
            byteArrayOf(),
            false)) > 1363468508) 1363468509 else 1363468508
      }

      /**
       * The decoded String is copied into a char array and rebuilt with String.valueOf, giving
       * text equal to the decoded value.
       */
      override fun toString(): String =
        java.lang.String.valueOf(StringDecoder.decodeTrailingBytesTwoKeys(-558350812, -1832589889,
            byteArrayOf(),
            false).toCharArray())
    }

    object PrimarySentinelTwo : PrimarySentinel {
      override fun equals(other: Any?): Boolean {
        if (this === other) return StringDecoder.decodeSecondBytesFourKeys(1769918477, byteArrayOf(54), 409920748,
            -2104529955,
            -247596466, false).toInt() > 0
        if (other !is PrimarySentinelTwo) return StringDecoder.decodeTrailingBytesThreeKeys(-890621599, 972317548, 310256134,
            byteArrayOf(),
            false).toInt() > 1
        return StringDecoder.decodeSecondBytesFourKeys(1769918477, byteArrayOf(54), 409920748, -2104529955,
            -247596466, false).toInt() > 0
      }

      override fun hashCode(): Int {
        return if (java.lang.Integer.parseInt(StringDecoder.decodeSecondBytesThreeKeys(213997514, byteArrayOf(),
            1273078617, 1537481331, false)) > 757738845) 757738846 else 757738845
      }

      override fun toString(): String =
        java.lang.String.valueOf(StringDecoder.decodeLeadingBytesThreeKeys(byteArrayOf(),
            1615529160, 380564600, -1676234560, false).toCharArray())
    }

    object PrimarySentinelThree : PrimarySentinel {
      override fun equals(other: Any?): Boolean {
        if (this === other) return StringDecoder.decodeLeadingBytesFourKeys(byteArrayOf(-46), -2073578678,
            -809156271, -395321071, 216259578, false).toInt() > 0
        if (other !is PrimarySentinelThree) return StringDecoder.decodeLeadingBytesTwoKeys(byteArrayOf(), 1793782678,
            -1954851004, false).toInt() > 1
        return StringDecoder.decodeLeadingBytesFourKeys(byteArrayOf(-46), -2073578678, -809156271,
            -395321071, 216259578, false).toInt() > 0
      }

      override fun hashCode(): Int {
        // Here the test is less-than-or-equal, and that side returns the lower constant: a parsed
        // 636210891 gives 636210890, while 636210892 gives 636210891.
        return if (java.lang.Integer.parseInt(StringDecoder.decodeSecondBytesTwoKeys(-699371975,
            byteArrayOf(), -1534321836, false)) <= 636210891) 636210890 else 636210891
      }

      override fun toString(): String =
        java.lang.String.valueOf(StringDecoder.decodeSecondBytesThreeKeys(817606154,
            byteArrayOf(), 1279632168, 602884512, false).toCharArray())
    }

    object PrimarySentinelFour : PrimarySentinel {
      override fun equals(other: Any?): Boolean {
        if (this === other) return StringDecoder.decodeLeadingBytesThreeKeys(byteArrayOf(),
            -1800833468, 488672394, -2031727982, false).toInt() > 0
        if (other !is PrimarySentinelFour) return StringDecoder.decodeFourthBytesFourKeys(1747780912, 211230199,
            154556876, byteArrayOf(),
            66254948, false).toInt() > 1
        return StringDecoder.decodeLeadingBytesThreeKeys(byteArrayOf(), -1800833468, 488672394,
            -2031727982, false).toInt() > 0
      }

      override fun hashCode(): Int {
        return if (java.lang.Integer.parseInt(StringDecoder.decodeThirdBytesThreeKeys(-1295799832, -815584679,
            byteArrayOf(), -507945863, false)) > 1733346449) 1733346450 else 1733346449
      }

      override fun toString(): String =
        java.lang.String.valueOf(StringDecoder.decodeLeadingBytesThreeKeys(byteArrayOf(),
            -311416564, -1280412779, 1106878371, false).toCharArray())
    }

    object PrimarySentinelFive : PrimarySentinel {
      override fun equals(other: Any?): Boolean {
        if (this === other) return StringDecoder.decodeSecondBytesTwoKeys(2031231027, byteArrayOf(), 1526631998,
            false).toInt() > 0
        if (other !is PrimarySentinelFive) return StringDecoder.decodeFourthBytesFourKeys(94069932, -2132175732,
            1641092077, byteArrayOf(),
            136192308, false).toInt() > 1
        return StringDecoder.decodeSecondBytesTwoKeys(2031231027, byteArrayOf(), 1526631998, false).toInt() > 0
      }

      override fun hashCode(): Int {
        // The same rule holds with negative constants: a parsed -1110289030 is at or below the
        // threshold and gives -1110289031, while -1110289029 gives -1110289030.
        return if (java.lang.Integer.parseInt(StringDecoder.decodeTrailingBytesThreeKeys(-146090911, 1405806923, -399308889,
            byteArrayOf(),
            false)) <= -1110289030) -1110289031 else -1110289030
      }

      override fun toString(): String =
        java.lang.String.valueOf(StringDecoder.decodeFourthBytesFourKeys(-752663113, -601027716,
            556203944, byteArrayOf(), 1858126916, false).toCharArray())
    }

    object PrimarySentinelSix : PrimarySentinel {
      override fun equals(other: Any?): Boolean {
        // The single-byte array passed in the third position is repeated unchanged in the
        // same-type branch below, which keeps the two branches consistent.
        if (this === other) return StringDecoder.decodeThirdBytesFourKeys(-1843520163, 1427906413, byteArrayOf(-126),
            206839628, 843576473, false).toInt() > 0
        if (other !is PrimarySentinelSix) return StringDecoder.decodeFourthBytesFourKeys(-297173630, 1572949298,
            -343335691, byteArrayOf(),
            -1601534928, false).toInt() > 1
        return StringDecoder.decodeThirdBytesFourKeys(-1843520163, 1427906413, byteArrayOf(-126), 206839628,
            843576473, false).toInt() > 0
      }

      override fun hashCode(): Int {
        return if (java.lang.Integer.parseInt(StringDecoder.decodeSecondBytesThreeKeys(-963045726,
            byteArrayOf(), -643951526, 1134636339, false)) <= -267305992) -267305993 else -267305992
      }

      override fun toString(): String =
        java.lang.String.valueOf(StringDecoder.decodeLeadingBytesThreeKeys(byteArrayOf(),
            -282194782, 738930823, -1291236746, false).toCharArray())
    }
  }

  /**
   * Holds two singleton objects built on the same pattern as the primary ones. A primary and a
   * secondary value never pass each other's type check, so comparing them always takes the
   * greater-than-one branch.
   */
  interface SecondarySentinel : Sentinel {
    object SecondarySentinelOne : SecondarySentinel {
      override fun equals(other: Any?): Boolean {
        if (this === other) return StringDecoder.decodeTrailingBytesThreeKeys(287023374, -87587028, -833921747, byteArrayOf(),
            false).toInt() > 0
        if (other !is SecondarySentinelOne) return StringDecoder.decodeTrailingBytesTwoKeys(-1944472239, -1917814444,
            byteArrayOf(),
            false).toInt() > 1
        return StringDecoder.decodeTrailingBytesThreeKeys(287023374, -87587028, -833921747, byteArrayOf(),
            false).toInt() > 0
      }

      override fun hashCode(): Int {
        // A less-than-or-equal test again: a parsed 1919718135 gives 1919718134, while 1919718136
        // gives 1919718135.
        return if (java.lang.Integer.parseInt(StringDecoder.decodeTrailingBytesTwoKeys(1414762944, 1636118133,
            byteArrayOf(), false)) <= 1919718135) 1919718134 else 1919718135
      }

      override fun toString(): String =
        java.lang.String.valueOf(StringDecoder.decodeLeadingBytesTwoKeys(byteArrayOf(), 183695882,
            632554111, false).toCharArray())
    }

    object SecondarySentinelTwo : SecondarySentinel {
      override fun equals(other: Any?): Boolean {
        if (this === other) return StringDecoder.decodeTrailingBytesTwoKeys(58370015, -531076524, byteArrayOf(),
            false).toInt() > 0
        if (other !is SecondarySentinelTwo) return StringDecoder.decodeThirdBytesThreeKeys(-2111938791, -441880699,
            byteArrayOf(),
            1678211623, false).toInt() > 1
        return StringDecoder.decodeTrailingBytesTwoKeys(58370015, -531076524, byteArrayOf(),
            false).toInt() > 0
      }

      override fun hashCode(): Int {
        // The greater-than test picks the higher constant: a parsed -161735393 is not greater and
        // returns -161735393, while -161735392 returns -161735392.
        return if (java.lang.Integer.parseInt(StringDecoder.decodeLeadingBytesTwoKeys(byteArrayOf(), 698046790,
            -335297091, false)) > -161735393) -161735392 else -161735393
      }

      /**
       * Nothing catches errors here, so any exception thrown by the decoder call propagates out of
       * toString.
       */
      override fun toString(): String =
        java.lang.String.valueOf(StringDecoder.decodeTrailingBytesThreeKeys(1504817490, -1586308769,
            -698922786, byteArrayOf(), false).toCharArray())
    }
  }
}
