/*
 * Wires one Volley image request into two views. The constructor is the only entry point and keeps
 * no state of its own: it hands the application's shared ImageLoader a listener that closes over
 * imageView and progressBar.
 */
package com.lorrilix.nexgtvsd.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.lorrilix.nexgtvsd.application.NexgTvApplication;

/**
 * Shows the placeholder, loads url into imageView, and hides the progress bar (if any) once the
 * image has loaded or failed.
 */
public class MyImageLoader {

    public MyImageLoader(String url, final ImageView imageView, int placeholderRes, final ProgressBar progressBar) {
        imageView.setImageResource(placeholderRes);
        NexgTvApplication.getInstance().getImageLoader().get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
                // Volley answers right away with isImmediate true and a null bitmap when the image
                // is not cached, then again once it arrives. This check keeps the placeholder and
                // progress bar through that first call.
                if (imageContainer.getBitmap() != null) {
                    imageView.setImageBitmap(imageContainer.getBitmap());
                    hideProgress();
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On error the placeholder stays in imageView and only the progress bar goes.
                hideProgress();
            }

            private void hideProgress() {
                // progressBar is optional, so callers without one pass null.
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }
        });
    }
}
