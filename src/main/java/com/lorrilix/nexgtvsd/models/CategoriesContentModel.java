/*
 * Jackson-mapped category entry: name, image, code, and video and subcategory counts held as
 * strings.
 */
package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoriesContentModel
{

    public String category_name;

    public String category_image;

    public String videoCount;

    public String image_public_id;

    public String subcategory_count;

    public String category_code;
}
