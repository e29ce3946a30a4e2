/*
 * Wraps AssetExistModel entries with an error code and message; the list starts empty, so an
 * absent result key leaves it empty rather than null.
 */
package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AssetExistResponseModel implements Serializable {

    public int error_code;

    public List<AssetExistModel> result = new ArrayList<>();

    public String error_message;
}
