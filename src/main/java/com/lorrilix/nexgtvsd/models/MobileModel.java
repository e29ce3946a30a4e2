package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * An operator entry of AssetResponseModel; nothing reads its fields yet.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MobileModel implements Serializable {
}
