package com.ralvivo.external.pririra.entity

/** The user's answer to the carrier service's agreement prompt, kept in prefs by name (UserAgreementStore). */
enum class UserAgreement { NONE, AGREE, DISAGREE, POSTPONE }
