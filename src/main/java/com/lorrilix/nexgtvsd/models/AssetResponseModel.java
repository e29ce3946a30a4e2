/*
 * Jackson-mapped response for a single asset request. It carries the error code and message, a
 * result string, operator and mobile details, the nested AssetModel, active packs and the last
 * played video id. Every field is public and also has a getter and setter, so both routes reach
 * the same value. Unknown keys are skipped.
 */
package com.lorrilix.nexgtvsd.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AssetResponseModel {

    public int error_code;
    public String last_updated_time;
    public String error_message;
    /**
     * result is plain text here, while sibling responses hold a list under the same key.
     */
    public String result;
    public String selected_operator;
    public String selected_operator_name;
    public String mobile;
    /**
     * Null when the JSON carries no assetData object.
     */
    public AssetModel assetData;
    public String timeStamp;
    /**
     * Defaults to the string "0" if the JSON omits isVerify.
     */
    public String isVerify = "0";
    /**
     * Starts empty, so a missing operator key leaves an empty list; activePack has no default and
     * stays null in that case.
     */
    public List<MobileModel> operator = new ArrayList<>();
    public List<String> activePack;
    public String last_video_play_id;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getLast_updated_time() {
        return last_updated_time;
    }

    public void setLast_updated_time(String last_updated_time) {
        this.last_updated_time = last_updated_time;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSelected_operator() {
        return selected_operator;
    }

    public void setSelected_operator(String selected_operator) {
        this.selected_operator = selected_operator;
    }

    public String getSelected_operator_name() {
        return selected_operator_name;
    }

    public void setSelected_operator_name(String selected_operator_name) {
        this.selected_operator_name = selected_operator_name;
    }

    public AssetModel getAssetData() {
        return assetData;
    }

    public void setAssetData(AssetModel assetData) {
        this.assetData = assetData;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(String isVerify) {
        this.isVerify = isVerify;
    }

    public List<MobileModel> getOperator() {
        return operator;
    }

    /**
     * Stores the given list itself, so later edits by the caller show through this object.
     */
    public void setOperator(List<MobileModel> operator) {
        this.operator = operator;
    }

    public List<String> getActivePack() {
        return activePack;
    }

    public void setActivePack(List<String> activePack) {
        this.activePack = activePack;
    }

    public String getLast_video_play_id() {
        return last_video_play_id;
    }

    public void setLast_video_play_id(String last_video_play_id) {
        this.last_video_play_id = last_video_play_id;
    }
}
