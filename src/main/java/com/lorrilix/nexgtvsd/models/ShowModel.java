package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A show in a channel's schedule (AllChannelResponseModel); nothing reads its fields yet.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShowModel implements Serializable {
}
