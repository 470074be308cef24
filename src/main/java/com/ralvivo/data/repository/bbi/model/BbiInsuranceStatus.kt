package com.ralvivo.data.repository.bbi.model

/** Insurance state stored with a BBI user, in order: only states after [OFF] count as insured. */
enum class BbiInsuranceStatus { UNKNOWN, OFF, ON }
