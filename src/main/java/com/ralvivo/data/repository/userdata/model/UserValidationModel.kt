/*
 * Turns an encrypted user validation response into this model: the companion extension decrypts
 * the response's encrypted field, decodes the resulting text with serializationJson, and on a
 * decoding failure logs the stack trace and returns a default model.
 */
package com.ralvivo.data.repository.userdata.model

import com.ralvivo.data.source.userdata.model.UserValidationResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.AppLogger
import unnamed.STLaxm
import unnamed.StringCipher
import unnamed.serializationJson

/**
 * Every field has a default, so decoding accepts input that omits any of them; userName is read
 * from the key "username".
 */
@Serializable
data class UserValidationModel(

    val isSuccess: Boolean = false,

    // 멤버 여부
    val isMember: Boolean = false,

    // 전송 받은 username
    @SerialName("username")
    val userName: String = "",

    val memberId: Int = 0,
) {

    companion object {
        /**
         * 사용자 유효성 검사 응답 데이터 복호화 + 형변환
         * */
        fun UserValidationResponse.toData(): UserValidationModel {
            // Decryption runs before runCatching, so anything it throws reaches the caller instead
            // of producing the default model.
            val logResult = StringCipher.decrypt(this.encrypted)

            return runCatching {

                // 결과는 사용하지 않음
                Integer.parseInt(STLaxm.STLayb(-481788656, 372440960, byteArrayOf(), false))

                // Inside a companion of a serializable class, serializer() resolves to this
                // class's generated serializer.
                serializationJson.decodeFromString(
                    serializer(),
                    logResult
                )
            }
                .onFailure {
                    // 결과는 사용하지 않음
                    Integer.parseInt(STLaxm.STLayb(-481788656, 372440960, byteArrayOf(), false))

                    // After logging, getOrDefault yields a model with every field at its declared
                    // default, such as isSuccess false and memberId 0.
                    AppLogger.error(
                        STLaxm.STLayf(679064835, 1540612228, 441271924, byteArrayOf(), false),
                        it.stackTraceToString(),
                    )
                }.getOrDefault(
                    UserValidationModel()
                )
        }
    }

}
