package com.ju.lang.ad.constants

import unnamed.AgreementCallback

/**
 * The state of the user's privacy agreement as the facade reports it: one entry for each code the agreement
 * check answers with (AgreementCallback), USER_AGREE once the user has agreed.
 */
enum class TorreRixAgreementState(val value: Int) {
    USER_AGREE(AgreementCallback.CODE_0),
    USER_DISAGREE(AgreementCallback.CODE_1),
    USER_EXIT(AgreementCallback.CODE_2)
}
