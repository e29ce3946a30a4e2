/*
 * Jackson-mapped response with an error code, message and update time, plus channels grouped as a
 * list of ShowModel lists that starts empty.
 */
package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AllChannelResponseModel
{
    public int error_code;

    public String error_message;

    public List<List<ShowModel>> result = new ArrayList<>();

    public String last_updated_time;

}
