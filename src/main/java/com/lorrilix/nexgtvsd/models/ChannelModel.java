/*
 * Serializable Jackson-mapped channel record with two derived strings: a section letter for
 * grouping by name and a comma-joined pack list.
 */
package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChannelModel implements Serializable
{

    public String code;

    public String channel_name;

    public String channel_image;

    public IdChannelModel _id;

    public List<String> pack;

    public String channel_code;

    public String livetv_content_availability;

    public String livetv_type;

    public String epg_id;

    public String image_public_id;

    /**
     * Takes the first character of the trimmed name in upper case, so " news" gives "N"; a null
     * name or one that is blank after trimming throws.
     */
    public String getChannelSection()
    {
        return channel_name.trim().substring(0,1).toUpperCase();
    }

    /**
     * Puts a comma after every pack except the last, so [a, b, c] gives "a,b,c"; a null or empty
     * pack list gives an empty string.
     */
    public String getPacks()
    {
        String packs = "";
        if(pack != null)
        {
            for(int i=0;i<pack.size();i++)
            {
                if((pack.size()-1) > i)
                {
                    packs = packs + pack.get(i) + ",";
                }
                else
                {
                    packs = packs + pack.get(i);
                }
            }
        }

        return packs;
    }
}
