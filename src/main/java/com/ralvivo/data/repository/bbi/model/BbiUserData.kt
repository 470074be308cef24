/*
 * Holds a serializable user record and converts it to and from a ciphered string. Every field
 * defaults to a value supplied by STLaxm. The encrypted getter serializes with
 * serializationForEncoding and then applies StringCipher.encrypt, while fromEncrypted reverses
 * this with StringCipher.decrypt and serialization, which are two separate format instances.
 * Insurance state is read through BbiInsuranceStatus and can be reset on a copy.
 */
package com.ralvivo.data.repository.bbi.model

import kotlinx.serialization.Serializable

import unnamed.STLaxm
import unnamed.StringCipher
import unnamed.ErrorLogger
import unnamed.serialization
import unnamed.serializationForEncoding

/**
 * Because every property has a default, decoding accepts input that omits any of these keys.
 */
@Serializable
data class BbiUserData(
    val memberId : String = STLaxm.STLaxz(ByteArray(0), -852538442, -2108141104, false),
    val ctmno : String = STLaxm.STLaxz(ByteArray(0), -852538442, -2108141104, false),
    val deviceId : String = STLaxm.STLaxz(ByteArray(0), -852538442, -2108141104, false),
    val deviceAddress : String = STLaxm.STLaxz(ByteArray(0), -852538442, -2108141104, false),
    val bbiToken : String = STLaxm.STLaxz(ByteArray(0), -852538442, -2108141104, false),
    val firmware : String = STLaxm.STLaxz(ByteArray(0), -852538442, -2108141104, false),
    val carPlate : String = STLaxm.STLaxz(ByteArray(0), -852538442, -2108141104, false),
    val carCode : String = STLaxm.STLaxz(ByteArray(0), -852538442, -2108141104, false),
    val carName : String = STLaxm.STLaxz(ByteArray(0), -852538442, -2108141104, false),
    val policyNumber : String = STLaxm.STLaxz(ByteArray(0), -852538442, -2108141104, false),
    val insuranceStatus : String = STLaxm.STLaye(60065345, 1536505174, byteArrayOf(), -1594972243, false),
    val accidentCareStatus : String = STLaxm.STLaye(60065345, 1536505174, byteArrayOf(), -1594972243, false)
) {

    companion object {

        // Decrypts and decodes stored user data; returns null when missing or unreadable.
        fun fromEncrypted(encrypted : String?) : BbiUserData? {

            if (encrypted == null) {
                return null
            }

            // Failures in decryption and in decoding are both caught here, so a bad cipher text
            // and malformed decoded text end the same way.
            val result = runCatching {
                serialization.decodeFromString(serializer(), StringCipher.decrypt(encrypted))
            }

            // The stack trace is logged only on failure, before null is returned.
            result.exceptionOrNull()?.let {
                ErrorLogger.log(
                    STLaxm.STLayh(-1989245602, byteArrayOf(), 829014788, 680834562, 1451951397, false),
                    it.stackTraceToString()
                )
            }

            return result.getOrNull()
        }
    }

    fun isValidInsurance() : Boolean {

        // A name that matches no constant falls back to UNKNOWN instead of throwing.
        val be : BbiInsuranceStatus = runCatching { BbiInsuranceStatus.valueOf(this@BbiUserData.insuranceStatus) }
                                                    .getOrDefault(BbiInsuranceStatus.UNKNOWN)


        // Compares by declaration order, so the result is true only for constants declared after
        // OFF.
        return be > BbiInsuranceStatus.OFF

    }

    /**
     * Recomputed on each access; nothing is cached.
     */
    val encrypted : String
        get() {

            return StringCipher.encrypt(
                serializationForEncoding.encodeToString(BbiUserData.serializer(), this@BbiUserData)
            )

        }

    /**
     * The record is immutable, so callers must keep the returned copy. All other fields carry over
     * unchanged.
     */
    fun resetInsuranceStatus() : BbiUserData {

        return this@BbiUserData.copy(
            insuranceStatus = STLaxm.STLaye(60065345, 1536505174, byteArrayOf(), -1594972243, false),
            accidentCareStatus = STLaxm.STLaye(60065345, 1536505174, byteArrayOf(), -1594972243, false)
        )

    }
}
