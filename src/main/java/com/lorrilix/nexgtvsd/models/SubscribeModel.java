package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One of the user's packs; purchaseTime is in milliseconds since 1970.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubscribeModel {

    public String packId;

    public String packDescription;

    public String packValidity;

    public String expire_in_days;

    public String purchaseTime;
}
