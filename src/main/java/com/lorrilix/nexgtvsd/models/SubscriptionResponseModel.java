package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's packs; result starts empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubscriptionResponseModel {

    public int error_code;

    public String error_message;

    public List<SubscribeModel> result = new ArrayList<>();
}
