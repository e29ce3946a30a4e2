/*
 * Jackson-mapped, serializable voucher record with its name, summary, code, validity, terms, brand
 * and image; unknown JSON keys are skipped.
 */
package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AllVoucherModel implements Serializable
{
    public IdVoucherModel _id;

    public String voucher_name;

    public String deal_summary;

    /**
     * Starts false whenever the JSON omits it.
     */
    public Boolean isSelect = false;

    public String validity_date;

    public String voucher_code;

    public String terms_condition;

    public String brand_name;

    public String voucher_image;

    public String image_public_id;
}
