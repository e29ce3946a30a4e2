/*
 * SD and HD download URLs with their sizes, nested in AssetModel as download_url.
 */
package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DownloadUrls
{

    public String sd_url;

    public String hd_url;

    public String hd_size;

    public String sd_size;
}
