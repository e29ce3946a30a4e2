/*
 * Jackson-mapped, serializable voucher list response with used and allowed voucher counts and
 * several error and message strings; unknown keys are skipped.
 */
package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AllVoucherResponseModel implements Serializable {

    public int used_vouchers;

    /**
     * Starts empty, so a missing result key leaves an empty list rather than null.
     */
    public List<AllVoucherModel> result = new ArrayList<>();

    public String last_updated_time;

    public int allowed_vouchers;

    public String error_message;

    public String error_string;

    public int error_code;

    public String error_other_msg;

    public String other_msg;
}
