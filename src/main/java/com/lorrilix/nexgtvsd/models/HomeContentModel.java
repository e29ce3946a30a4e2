package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * The home feed; result starts empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeContentModel {

    public int error_code;

    public String error_message;

    public String last_updated_time;

    public List<HomeModel> result = new ArrayList<>();

    public List<HomeModel> getResult() {
        return result;
    }
}
