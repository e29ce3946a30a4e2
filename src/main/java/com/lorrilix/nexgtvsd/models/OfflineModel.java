package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An item kept on the device for offline viewing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfflineModel {

    public String code;

    public String type;

    public String hour;

    public String min;

    public String sec;

    public String title;

    public String image;
}
