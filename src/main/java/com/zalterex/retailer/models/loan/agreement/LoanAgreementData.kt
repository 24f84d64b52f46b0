/*
 * Reply holding the URL the loan agreement is downloaded from.
 */
package com.zalterex.retailer.models.loan.agreement

import java.io.Serializable

data class LoanAgreementData(val message: String, val data: Data) : Serializable {
    data class Data(val download_url: String) : Serializable
}
