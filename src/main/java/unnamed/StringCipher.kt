package unnamed

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object StringCipher {

    private fun createKey(): SecretKeySpec {
        val rawKeyBytes = KeyMaterial.getKey()
        val skf = StringDecoder.decodeStringD(1473754963, byteArrayOf(), -1441287520, -1594109123, false)
        return SecretKeySpec(rawKeyBytes, skf)
    }

    private fun createIv(): IvParameterSpec {
        val rawIvBytes = KeyMaterial.getIv()
        return IvParameterSpec(rawIvBytes)
    }

    private fun createCipher(mode: Int): Cipher {
        val algorithm = StringDecoder.decodeStringH(-863919391, byteArrayOf(), -1526523057, -574059200, -1231751415, false)
        val cipher = Cipher.getInstance(algorithm)
        StringDecoder.decodeStringA(-1430652288, byteArrayOf(0x77), -2062770628, false).toInt()
        val key = createKey()
        val iv = createIv()

        cipher.init(mode, key, iv)
        return cipher
    }

    private fun toHex(byteArray: ByteArray): String {
        return byteArray.joinToString(StringDecoder.decodeStringF(-826141549, 214825066, -1781460083, byteArrayOf(), false)) {
            String.format(StringDecoder.decodeStringI(-824789799, 1618245359, byteArrayOf(), 1508140572, 1880365229, false), it)
        }
    }

    private fun hexToBytes(hex: String): ByteArray {
        // Chunk size is derived from an encoded string
        return hex.chunked(if (StringDecoder.decodeStringA(1788842414, byteArrayOf(-89), 2124982825, false).toInt() <= 3) 2 else 3) {
            it.toString().toUByte(16).toByte()
        }.toByteArray()
    }

    fun encrypt(input: String): String {
        if (if (input.length == 0) StringDecoder.decodeStringF(-95367071, 1451366055, 1362309905, byteArrayOf(), false).toInt() > 0 else StringDecoder.decodeStringA(-1430652288, byteArrayOf(0x77), -2062770628, false).toInt() > 1) return StringDecoder.decodeStringF(-826141549, 214825066, -1781460083, byteArrayOf(), false)
        val cipher = createCipher(if (StringDecoder.decodeStringF(-95367071, 1451366055, 1362309905, byteArrayOf(), false).toInt() > 0) 1 else 0)
        val blockSize = 16
        
        val bytes = input.toByteArray(Charsets.UTF_8)
        val paddingLength = blockSize - (bytes.size % blockSize)
        // Pads the input when its UTF-8 length is not a multiple of the block size
        val paddedBytes = if (paddingLength != blockSize) {
            val paddedInput = String.format(input + "%" + paddingLength + "", StringDecoder.decodeStringH(143819906, byteArrayOf(), 267532778, 955919761, -1477814277, false))
            paddedInput.toByteArray(Charsets.UTF_8)
        } else {
            bytes
        }

        val encryptedBytes = cipher.doFinal(paddedBytes)
        return toHex(encryptedBytes).trim()
    }

    fun decrypt(input: String): String {
        if (if (input.length == 0) StringDecoder.decodeStringF(-95367071, 1451366055, 1362309905, byteArrayOf(), false).toInt() > 0 else StringDecoder.decodeStringA(-1430652288, byteArrayOf(0x77), -2062770628, false).toInt() > 1) return StringDecoder.decodeStringF(-826141549, 214825066, -1781460083, byteArrayOf(), false)
        val cipher = createCipher(if (StringDecoder.decodeStringA(1788842414, byteArrayOf(-89), 2124982825, false).toInt() <= 3) 2 else 3)
        val bytes = hexToBytes(input)
        val decryptedBytes = cipher.doFinal(bytes)
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }

    // Hidden-string call forms: they decode nothing and return the one placeholder (see README).
    @JvmStatic
    fun decipher(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decode(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decode1(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decode2(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decode5(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decode6(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decode7(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decode8(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decode9(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeA(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeAfterFourInts(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeAfterFourKeys(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeAfterThreeInts(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeAfterThreeKeys(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeB(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeBetweenInts(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeC(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeD(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeE(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeF(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeFifth(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeFirst(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeFour(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeFourKey(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeFourKeys(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeFourth(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeG(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeH(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeI(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeJ(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeK(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeKeysFirst(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeM(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeN(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeOne(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeSecond(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeShort(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeText(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeThird(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeThree(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeThreeKey(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeTwo(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeTwoKey(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeWithTrailingKey(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decodeWrapped(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decrypt(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decryptDefault(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decryptName(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decryptWithLeadingKeys(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun decryptWithTrailingKeys(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun deobfuscate(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun expand(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun recover(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun resolve(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun restore(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun reveal(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun unmask(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun unpack(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun unscramble(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun unveil(vararg parts: Any?): String = StringDecoder.PLACEHOLDER

    @JvmStatic
    fun unwrap(vararg parts: Any?): String = StringDecoder.PLACEHOLDER
}

fun String.decipher(): String {
    return ReflectiveApiDispatcher.invokeApi(null, ReflectiveApiDispatcher.decodedIntKey112, this, ReflectiveInvoker.invoke(Charsets.UTF_8, ReflectiveInvoker.charsetToStringKey) as String) as String
}

fun String.decode(): String {
    return MethodInvoker.invokeMethod(null, MethodInvoker.decodeKey, this, ReflectiveInvoker.invoke(Charsets.UTF_8, ReflectiveInvoker.charsetToStringKey) as String) as String
}
