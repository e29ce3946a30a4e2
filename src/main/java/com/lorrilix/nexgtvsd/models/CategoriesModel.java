/*
 * Jackson-mapped category list response. Keys without a matching field are collected into a map
 * instead of being discarded. The private fields are read through getters, and addDataToList
 * appends more entries to the same list.
 */
package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoriesModel
{
    public int count;

    private List<CategoriesContentModel> result = new ArrayList<>();

    private int error_code;

    private String last_updated_time;

    private String error_message;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public List<CategoriesContentModel> getResult() {
        return result;
    }


    public int getError_code() {
        return error_code;
    }

    public String getLast_updated_time() {
        return last_updated_time;
    }

    public String getError_message() {
        return error_message;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        // Returns the live map, not a copy.
        return this.additionalProperties;
    }

    /**
     * Jackson calls this for each unmatched key; a repeated key overwrites the earlier value.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        this.additionalProperties.put(name, value);
    }

    /**
     * Appends without clearing, so calls accumulate: 10 entries then 5 gives 15. A null argument
     * throws.
     */
    public void addDataToList(List<CategoriesContentModel> assetContentModels){
        result.addAll(assetContentModels);
    }
}
