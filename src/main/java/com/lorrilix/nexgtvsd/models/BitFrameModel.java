/*
 * Jackson-mapped bit-frame entry tied to a live TV code and URL; bit_frame, livetv_code and url
 * have getters, while code is read only through its public field.
 */
package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BitFrameModel
{

    public String code;

    public String bit_frame;

    public String livetv_code;

    public String url;

    public String getBit_frame()
    {
        return bit_frame;
    }

    public String getLivetv_code() {
        return livetv_code;
    }

    public String getUrl() {
        return url;
    }
}
