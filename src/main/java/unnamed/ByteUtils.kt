package unnamed

/**
 * Набор утилит для преобразования байтов.
 */
object ByteUtils {

    /**
     * Объединяет два байта в знаковое 16-битное значение, используя порядок байтов Little-Endian (младший байт первый).
     *
     * Данный метод интерпретирует первый байт ([b1]) как младший байт,
     * а второй байт ([b2]) как старший байт; старший байт расширяется со знаком.
     *
     * @param b1 Первый байт (младший байт Little-Endian).
     * @param b2 Второй байт (старший байт Little-Endian).
     * @return Объединенное [Int] значение.
     */
    @JvmStatic
    fun combine16LittleEndian(b1: Byte, b2: Byte): Int = (b1.toUByte().toInt() and 0xFF) or (b2.toInt() shl 8)

    /**
     * Объединяет два байта в беззнаковое 16-битное значение.
     *
     * Данный метод интерпретирует первый байт ([b1]) как младший байт,
     * а второй байт ([b2]) как старший байт.
     *
     * @param b1 Первый байт (младший байт).
     * @param b2 Второй байт (старший байт).
     * @return Объединенное [Int] значение.
     */
    @JvmStatic
    fun combine16BigEndian(b1: Byte, b2: Byte): Int =
        (b1.toUByte().toInt() and 0xFF) or ((b2.toUByte().toInt() and 0xFF) shl 8)

    /**
     * Объединяет восемь байтов в 64-битное значение [Long] **с порядком байтов Little-Endian** (младший байт первый).
     *
     * Данный метод интерпретирует первый байт ([b1]) как самый младший байт 64-битного значения,
     * а последний байт ([b8]) как самый старший байт.
     *
     * @param b1 Первый байт (младший байт Little-Endian).
     * @param b2 Второй байт (второй младший байт).
     * @param b3 Третий байт (третий младший байт).
     * @param b4 Четвертый байт (четвертый младший байт).
     * @param b5 Пятый байт (пятый младший байт).
     * @param b6 Шестой байт (шестой младший байт).
     * @param b7 Седьмой байт (седьмой младший байт).
     * @param b8 Восьмой байт (старший байт Little-Endian).
     * @return Объединенное [Long] значение, представляющее 64-битное целое число.
     */
    @JvmStatic
    fun combine64LittleEndian(
        b1: Byte, b2: Byte, b3: Byte, b4: Byte,
        b5: Byte, b6: Byte, b7: Byte, b8: Byte
    ): Long =
        ((b8.toUByte().toLong() and 0xFF) shl 56) or
                ((b7.toUByte().toLong() and 0xFF) shl 48) or
                ((b6.toUByte().toLong() and 0xFF) shl 40) or
                ((b5.toUByte().toLong() and 0xFF) shl 32) or
                ((b4.toUByte().toLong() and 0xFF) shl 24) or
                ((b3.toUByte().toLong() and 0xFF) shl 16) or
                ((b2.toUByte().toLong() and 0xFF) shl 8) or
                (b1.toUByte().toLong() and 0xFF)
}
