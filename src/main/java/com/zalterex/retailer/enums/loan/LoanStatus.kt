package com.zalterex.retailer.enums.loan

/** Gson reads the loan's "status" by these names. */
enum class LoanStatus {
    Pending,
    Active,
    Closed,
    Rejected
}
