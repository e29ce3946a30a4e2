package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One spotlight tab; menu_fix_flag "browse channel" marks the category tab.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MenuTabModel {

    public String menu_id;

    public String menu_name;

    public String menu_fix_flag;
}
