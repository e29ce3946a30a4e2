package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a spotlight tab or category; result starts empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MoviesContentModel {

    public int error_code;

    public String error_message;

    public String last_updated_time;

    public List<MoviesModel> result = new ArrayList<>();

    public List<MoviesModel> getResult() {
        return result;
    }
}
