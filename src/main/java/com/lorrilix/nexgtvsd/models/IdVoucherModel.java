package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A voucher's id object (AllVoucherModel._id); nothing reads its fields yet.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IdVoucherModel implements Serializable {
}
