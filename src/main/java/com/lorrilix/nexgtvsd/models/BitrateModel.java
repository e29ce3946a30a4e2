/*
 * Bitrate option with URL, size and name; size and name start as empty strings, url as null, and
 * isSelected as false.
 */
package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BitrateModel
{
    public String url;

    public String size = "";

    public String name = "";

    public Boolean isSelected = false;
}
