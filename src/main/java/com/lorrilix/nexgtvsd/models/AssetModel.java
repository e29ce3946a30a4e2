/*
 * Jackson-mapped content asset: ids, titles, images, synopsis, split duration parts, playback,
 * trailer, advert and download URLs, plus flags held as strings. Unknown JSON keys are dropped.
 * Most fields are public and also have a getter and setter, so callers reach the same value either
 * way. The one derived value is the display duration, which AppUtils.getDuration builds from hours
 * and min; sec is stored but not passed to it.
 */
package com.lorrilix.nexgtvsd.models;

import com.lorrilix.nexgtvsd.utils.AppUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AssetModel {
    /**
     * Record id kept as a string and reached through get_id and set_id as well as the field.
     */
    public String _id ;
    public String type;
    public String code;
    public String charge_code;
    public String name;
    public String title;
    public String image;
    public String image_public_id;
    public String synopsis;
    /**
     * hours and min are strings that getDuration hands to AppUtils unchanged, so their format is
     * whatever the JSON supplies.
     */
    public String hours;
    public String min;
    public String banner_url;
    /**
     * Seconds part, exposed by getSec and setSec but not used by getDuration.
     */
    public String sec;
    public String contentType;
    public String trailor;
    public String url;
    public String nextTitle;
    public String advertisement_url;
    public String release_date;
    public String languages;
    public String bnr_status;
    /**
     * catchup and download_rights arrive as strings, so callers compare text rather than booleans.
     */
    public String catchup;
    public String download_rights;
    /**
     * Nested SD and HD URLs and sizes; null when the JSON has no download_url object.
     */
    public DownloadUrls download_url;

    /**
     * Computed on each call from the current hours and min, so a change made through setHours or
     * setMin shows at once; nothing is cached. Jackson also sees this getter as a readable
     * duration property when writing JSON.
     */
    public String getDuration() {
        return AppUtils.getDuration(hours, min);
    }

    /**
     * Defaults to the string "0" when the JSON omits ad_status, while the other fields stay null
     * in that case.
     */
    public String ad_status="0";

    /**
     * View count held as a string, not a number.
     */
    public String noOfView;
    public String content_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCharge_code() {
        return charge_code;
    }

    public void setCharge_code(String charge_code) {
        this.charge_code = charge_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_public_id() {
        return image_public_id;
    }

    public void setImage_public_id(String image_public_id) {
        this.image_public_id = image_public_id;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getSec() {
        return sec;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public String getNoOfView() {
        return noOfView;
    }

    public void setNoOfView(String noOfView) {
        this.noOfView = noOfView;
    }

    public String getAd_status() {
        return ad_status;
    }

    public void setAd_status(String ad_status) {
        this.ad_status = ad_status;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getTrailor() {
        return trailor;
    }

    public void setTrailor(String trailor) {
        this.trailor = trailor;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNextTitle() {
        return nextTitle;
    }

    public void setNextTitle(String nextTitle) {
        this.nextTitle = nextTitle;
    }

    public String getAdvertisement_url() {
        return advertisement_url;
    }

    public void setAdvertisement_url(String advertisement_url) {
        this.advertisement_url = advertisement_url;
    }

    /**
     * Accessor names keep the underscores of the JSON keys.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public String getBnr_status() {
        return bnr_status;
    }

    public void setBnr_status(String bnr_status) {
        this.bnr_status = bnr_status;
    }

    public String getCatchup() {
        return catchup;
    }

    public void setCatchup(String catchup) {
        this.catchup = catchup;
    }

    public String getDownload_rights() {
        return download_rights;
    }

    public void setDownload_rights(String download_rights) {
        this.download_rights = download_rights;
    }

    /**
     * Returns the nested object itself, so changing its fields changes this asset.
     */
    public DownloadUrls getDownload_url()
    {
        return download_url;
    }

    public void setDownload_url(DownloadUrls download_url)
    {
        this.download_url = download_url;
    }
}
