package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A listed item: an asset with its badge and availability.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MoviesModel extends AssetModel {

    /**
     * Comma-separated badges, e.g. "exclusive" or "free,new".
     */
    public String content_type;

    /**
     * "free", or anything else for premium.
     */
    public String content_availability;
}
