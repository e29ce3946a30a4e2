/*
 * Jackson-mapped pair of a download URL and its file size, both strings.
 */
package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DownloadedVideolModel {

    public String download_url;
    public String file_size;

}
