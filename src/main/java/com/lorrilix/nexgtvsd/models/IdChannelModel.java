package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A channel's id object (ChannelModel._id); nothing reads its fields yet.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IdChannelModel implements Serializable {
}
