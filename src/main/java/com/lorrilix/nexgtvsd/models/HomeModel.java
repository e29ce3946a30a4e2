package com.lorrilix.nexgtvsd.models;

import com.lorrilix.nexgtvsd.utils.AppUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A home feed row; live TV rows also carry a channel logo and the show's duration.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeModel extends MoviesModel {

    /**
     * A live show's length in minutes; null when the show has none.
     */
    public String duration;

    public String channel_logo_id;

    /**
     * The live show's duration as getDuration words it, e.g. "90" gives "1 hr 30 min".
     */
    public String getShowDuration() {
        int minutes = Integer.parseInt(duration.trim());
        return AppUtils.getDuration(String.valueOf(minutes / 60), String.valueOf(minutes % 60));
    }
}
