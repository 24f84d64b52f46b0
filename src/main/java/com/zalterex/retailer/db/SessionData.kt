/*
 * Process-wide flags held in memory only, reset when the process restarts.
 */
package com.zalterex.retailer.db

object SessionData {
    var isDigitalSignatureEnabled : Boolean = false
    var isLoanFormMandatory : Boolean = false
    var showCreateLoanFormOnApprove : Boolean = false
}
