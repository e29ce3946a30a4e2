package com.lorrilix.nexgtvsd.utils;

import android.content.Context;

import com.lorrilix.nexgtvsd.R;
import com.lorrilix.nexgtvsd.application.NexgTvApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    /**
     * "" with neither hours nor minutes, "1 hr 5 min" or "2 hr" with hours, else "5 min". A missing
     * or unreadable value counts as none.
     */
    public static String getDuration(String hours, String min) {
        int h = toInt(hours);
        int m = toInt(min);
        if (h > 0)
            return h + " hr" + (m > 0 ? " " + m + " min" : "");
        if (m > 0)
            return m + " min";
        return "";
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The server's purchase time (milliseconds since 1970) as a date, e.g. "05 Mar 2024".
     */
    public static String getUserDate(String purchaseTime) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(Long.parseLong(purchaseTime.trim())));
    }

    /**
     * The image service's URL for publicId at that size; "" for a missing id.
     */
    public static String makeCloudinaryImageUrl(int height, int width, String publicId) {
        if (publicId == null || publicId.trim().length() == 0)
            return "";
        return resizeImageUrl(width, height, serverUrl() + "image/" + publicId);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The image at imageUrl in that size; "" for no image.
     */
    public static String resizeImageUrl(int width, int height, String imageUrl) {
        if (imageUrl == null || imageUrl.trim().length() == 0)
            return "";
        return imageUrl + (imageUrl.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
    }

    /**
     * A link to the item, e.g. "The Big Race!" and "MV1" give ".../share/the-big-race/MV1".
     */
    public static String makeShareUrl(String name, String code) {
        String slug = name.trim().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        return serverUrl() + "share/" + slug + "/" + code;
    }

    private static String serverUrl() {
        return NexgTvApplication.getInstance().getString(R.string.server_url);
    }
}
