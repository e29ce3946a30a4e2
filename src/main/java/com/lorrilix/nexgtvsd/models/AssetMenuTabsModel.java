/*
 * Jackson-mapped response with MenuTabModel entries, error code, message and update time; the
 * result list defaults to empty.
 */
package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AssetMenuTabsModel {

    public List<MenuTabModel> result = new ArrayList<>();

    public int error_code;

    public String error_message;

    public String last_updated_time;
}
