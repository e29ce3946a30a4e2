/*
 * Serializable Jackson-mapped channel list response with error fields; result starts empty, so a
 * missing key leaves an empty list.
 */
package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChannelResponseModel implements Serializable {

    public String last_updated_time;

    public List<ChannelModel> result = new ArrayList<>();

    public int error_code;

    public String error_message;
}
