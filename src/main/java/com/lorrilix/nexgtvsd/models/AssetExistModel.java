/*
 * Jackson-mapped entry holding a code, status and charge code; unknown JSON keys are ignored.
 */
package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AssetExistModel
{

    public String code;

    public String status;

    public String charge_code;

}
