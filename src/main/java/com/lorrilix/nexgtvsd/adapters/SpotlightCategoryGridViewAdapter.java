/*
 * Shows each category of a CategoriesModel as a grid cell with its name and an 80dp square
 * thumbnail, and opens that category's content when the cell is tapped. getCount and getView both
 * read categoriesModel.getResult(), so the model must carry a non-null result list before the grid
 * asks for rows. Thumbnails arrive asynchronously through the application-wide Volley ImageLoader
 * and are written into the row's own views. A tap goes through MainActivity to hide the filter
 * icon and set the title, then pushes a SpotlightCategoryWiseFragment onto the back stack.
 */
package com.lorrilix.nexgtvsd.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.lorrilix.nexgtvsd.R;
import com.lorrilix.nexgtvsd.activities.MainActivity;
import com.lorrilix.nexgtvsd.application.NexgTvApplication;
import com.lorrilix.nexgtvsd.fragments.SpotlightCategoryWiseFragment;
import com.lorrilix.nexgtvsd.models.CategoriesModel;
import com.lorrilix.nexgtvsd.utils.AppUtils;

public class SpotlightCategoryGridViewAdapter extends BaseAdapter {


    /**
     * Static, so it is shared by every instance, and each constructor replaces it with an inflater
     * from its own context.
     */
    private static LayoutInflater inflater = null;
    CategoriesModel categoriesModel;
    Context context;
    Fragment fragment;
    ImageLoader imageLoader;

    @Override
    public int getCount() {
        // One grid cell per entry in the result list.
        return categoriesModel.getResult().size();

    }

    public SpotlightCategoryGridViewAdapter(Context context, CategoriesModel categoriesModel, Fragment fragment) {
        this.categoriesModel = categoriesModel;
        this.context = context;
        this.fragment = fragment;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = NexgTvApplication.getInstance().getImageLoader();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each call inflates a fresh row, so the local holder belongs to that row alone and the image
     * callbacks below always write into the views they were created for.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder = new Holder();

        View rowView;

        rowView = inflater.inflate(R.layout.row_category_grid, null);
        holder.tv = rowView.findViewById(R.id.textView1);
        holder.img = rowView.findViewById(R.id.imageView1);
        holder.tv.setText(categoriesModel.getResult().get(position).category_name);
        // The row is tagged with its position.
        rowView.setTag(position);

        // Asks for an 80dp by 80dp image, converted to pixels for the device density, built from
        // the category's image_public_id.
        String imageUrl = AppUtils.makeCloudinaryImageUrl(AppUtils.dpToPx(context, 80), AppUtils.dpToPx(context, 80),
                categoriesModel.getResult().get(position).image_public_id);


        // Volley can call onResponse first with a null bitmap when the image is not cached and
        // again once it loads, which is why the bitmap is checked before it is set.
        imageLoader.get(imageUrl, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
                if (container != null && container.getBitmap() != null) {
                    holder.img.setImageBitmap(container.getBitmap());
                }
            }

            // On failure the image is made INVISIBLE rather than GONE, so the cell keeps its size
            // in the grid.
            @Override
            public void onErrorResponse(VolleyError error) {
                // when you get unsuccess response
                holder.img.setVisibility(View.INVISIBLE);

            }
        });

        rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The fragment is added over content_frame, not replaced, so the grid stays
                // underneath and returns on back under the back stack name "movie";
                // commitAllowingStateLoss lets the commit go through even after the activity has
                // saved its state.
                if (context instanceof AppCompatActivity) {
                    ((MainActivity) context).filterIcon(false);
                    AppCompatActivity activity = (AppCompatActivity) context;
                    ((MainActivity) context).setScreenTitle(categoriesModel.getResult().get(position).category_name);
                    try {
                        activity.getSupportFragmentManager().beginTransaction().add(R.id.content_frame, new SpotlightCategoryWiseFragment(categoriesModel, position)).addToBackStack("movie").commitAllowingStateLoss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        return rowView;
    }

    /**
     * Per-row view references; one is created for each getView call.
     */
    public class Holder {
        TextView tv;
        ImageView img;
    }
}
