/*
 * Fills a list of MoviesModel items from a MoviesContentModel with a thumbnail, title, duration,
 * content badge, free or premium marker, and a per-row pop-up menu to share, add to a playlist, or
 * save or remove offline. Only one row's menu is open at a time: assetPosition holds that row's
 * position, the menu button sets it and calls notifyDataSetChanged so every row is redrawn, and
 * each row shows its menu only when its position matches. The overlay or any of the menu actions
 * closes the menu, and touching or clicking the overlay also resets assetPosition to -1. The
 * context is cast to MainActivity throughout, to check and save offline items, record the chosen
 * asset_id and open the playlist. Most of each row is filled inside a try, so an exception leaves
 * that row partly filled and prints the stack trace.
 */
package com.lorrilix.nexgtvsd.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.ImageLoader;
import com.lorrilix.nexgtvsd.R;
import com.lorrilix.nexgtvsd.activities.MainActivity;
import com.lorrilix.nexgtvsd.application.NexgTvApplication;
import com.lorrilix.nexgtvsd.models.MoviesContentModel;
import com.lorrilix.nexgtvsd.models.MoviesModel;
import com.lorrilix.nexgtvsd.models.OfflineModel;
import com.lorrilix.nexgtvsd.utils.AppUtils;
import com.lorrilix.nexgtvsd.utils.MyImageLoader;

public class SpotlightOptionsItemsAdapter extends BaseAdapter {

    MoviesContentModel moviesContentModel;
    Fragment fragment;
    /**
     * Scratch value overwritten for each row drawn; it holds the content_type of the most recently
     * drawn row.
     */
    String type = "";
    Context mContext;
    /**
     * Stays "all" when the constructor gets null; badges are shown only for "free", "paid" or
     * "all".
     */
    String parentType = "all";
    /**
     * Position of the row whose menu is open, or -1 when none is.
     */
    int assetPosition = -1;
    LayoutInflater inflater;
    ImageLoader imageLoader;

    /**
     * The fragment field is not set here.
     */
    public SpotlightOptionsItemsAdapter(Context mContext, MoviesContentModel moviesContentModel,String parentType) {
        this.inflater = LayoutInflater.from(mContext);
        this.moviesContentModel = moviesContentModel;
        this.mContext = mContext;
        if (parentType != null)
            this.parentType = parentType;
        imageLoader= NexgTvApplication.getInstance().getImageLoader();
    }

    @Override
    public int getCount() {
        return moviesContentModel.getResult().size();
    }

    @Override
    public MoviesModel getItem(int position) {
        return moviesContentModel.getResult().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new holder and a freshly inflated row on every call; the listeners below capture this
        // holder, so each acts on its own row.
        final ViewHolder holder = new ViewHolder();


        convertView = inflater.inflate(R.layout.row_movies_content_test, parent, false);
        holder.thumbnailIV = convertView
                .findViewById(R.id.thumbnail);
        holder.thumbnailProgressBar = convertView.findViewById(R.id.pb_thumbnail);
        holder.paidIV = convertView.findViewById(R.id.iv_play_paid);
        holder.iv_menu = convertView.findViewById(R.id.iv_menu);
        holder.showTitle = convertView.findViewById(R.id.tv_show_title);
        holder.tv_share = convertView.findViewById(R.id.tv_share);
        holder.availabilityTypeTv = convertView.findViewById(R.id.tv_premium_free);
        holder.tvPassedDuration = convertView.findViewById(R.id.duration);
        holder.tvExclusive = convertView.findViewById(R.id.tv_exclusive);
        holder.tv_rating = convertView.findViewById(R.id.tv_rating);
        holder.viewVerticalLine = convertView.findViewById(R.id.viewVerticalLine);
        holder.lin_dialog = convertView.findViewById(R.id.lin_dialog);
        holder.lin_rating = convertView.findViewById(R.id.lin_rating);
        holder.tvAddPlaylist = convertView.findViewById(R.id.tv_add_playlist);
        holder.rel_menu = convertView.findViewById(R.id.rel_menu);
        holder.tv_save_offline = convertView.findViewById(R.id.tv_save_offline);

        // The paid icon's background must be a GradientDrawable; this cast sits outside the try,
        // so any other background makes getView throw.
        GradientDrawable paidDrawable = (GradientDrawable) holder.paidIV.getBackground();
        paidDrawable.setColor(mContext.getResources().getColor(R.color.red));
        convertView.setTag(holder);
        try {
            holder.tv_rating.setTextColor(mContext.getResources().getColor(R.color.tab_vod));
            // The position is stored in the menu button's tag so its click handler can read it
            // back.
            holder.iv_menu.setTag(position);
            holder.rel_menu.setTag(position);
            holder.lin_dialog.setVisibility(View.GONE);
            holder.rel_menu.setVisibility(View.GONE);
            final MoviesModel moviesModel = getItem(position);
            // Shown while the row is filled and hidden again after the try block.
            holder.thumbnailProgressBar.setVisibility(View.VISIBLE);
            holder.showTitle.setText(moviesModel.name);
            // Only a download_rights of exactly "1", in any case, offers saving offline.
            if (moviesModel.download_rights != null && moviesModel.download_rights.equalsIgnoreCase("1")) {
                holder.tv_save_offline.setVisibility(View.VISIBLE);
            } else {
                holder.tv_save_offline.setVisibility(View.GONE);
            }
            // getDuration() must be non-null. The checks run in order: hh:mm:ss when hours are
            // non-zero, then mm:ss when minutes are, then seconds alone. For example hours "1",
            // min "0", sec "5" shows "1:0:5".
            if (moviesModel.getDuration().trim().equalsIgnoreCase(""))
                holder.tvPassedDuration.setText(moviesModel.getDuration() + " " + moviesModel.sec + " sec");
            else if (moviesModel.hours != null && !moviesModel.hours.equalsIgnoreCase("0"))
                holder.tvPassedDuration.setText(moviesModel.hours + ":" + moviesModel.min + ":" + moviesModel.sec);
            else if (moviesModel.min != null && !moviesModel.min.equalsIgnoreCase("0"))
                holder.tvPassedDuration.setText(moviesModel.min + ":" + moviesModel.sec);
            else if (moviesModel.sec != null && !moviesModel.sec.equalsIgnoreCase("0"))
                holder.tvPassedDuration.setText(moviesModel.sec + " secs");
            else {
                // Reached when hours, min and sec are each null or "0"; the duration and its
                // divider line are both hidden.
                holder.viewVerticalLine.setVisibility(View.GONE);
                holder.tvPassedDuration.setVisibility(View.GONE);
            }
            // A null content_type becomes "" so the comparisons below cannot throw on it.
            type = moviesModel.content_type != null ? moviesModel.content_type : "";
            // Since parentType is never null after construction, this admits exactly "free",
            // "paid" and "all", in any case; any other parent type hides the badge.
            if (parentType != null && parentType.equalsIgnoreCase("free") || parentType.equalsIgnoreCase("paid") || parentType.equalsIgnoreCase("all")) {
                // Most values show the first comma-separated part as the badge, exclusive,
                // original and new get fixed labels, and an empty or missing type leaves the badge
                // as inflated.
                if (type.equalsIgnoreCase("all")) {
                    String types[] = moviesModel.content_type.split(",");
                    holder.tvExclusive.setVisibility(View.VISIBLE);
                    holder.tvExclusive.setText(types[0]);
                } else if (type.equalsIgnoreCase("exclusive")) {
                    holder.tvExclusive.setVisibility(View.VISIBLE);
                    holder.tvExclusive.setText("EXCLUSIVE");
                } else if (type.equalsIgnoreCase("original")) {
                    holder.tvExclusive.setVisibility(View.VISIBLE);
                    holder.tvExclusive.setText("ORIGINAL");
                } else if (type.equalsIgnoreCase("free")) {
                    String types[] = moviesModel.content_type.split(",");
                    holder.tvExclusive.setVisibility(View.VISIBLE);
                    holder.tvExclusive.setText(types[0]);
                } else if (type.equalsIgnoreCase("paid")) {
                    String types[] = moviesModel.content_type.split(",");
                    holder.tvExclusive.setVisibility(View.VISIBLE);
                    holder.tvExclusive.setText(types[0]);
                } else if (type.equalsIgnoreCase("new")) {
                    holder.tvExclusive.setVisibility(View.VISIBLE);
                    holder.tvExclusive.setText("NEW");
                } else if (type.length() > 0) {
                    String types[] = moviesModel.content_type.split(",");
                    holder.tvExclusive.setVisibility(View.VISIBLE);
                    holder.tvExclusive.setText(types[0]);
                }
            } else {
                holder.tvExclusive.setVisibility(View.GONE);
            }
            // Anything other than "free", a missing value too, is shown as premium.
            if ("free".equalsIgnoreCase(moviesModel.content_availability)) {
                holder.availabilityTypeTv.setTextColor(mContext.getResources().getColor(R.color.tab_live_tv));
                holder.paidIV.setImageResource(R.drawable.ic_play_free);
                holder.availabilityTypeTv.setText("FREE");
            } else {

                holder.availabilityTypeTv.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.paidIV.setVisibility(View.VISIBLE);
                holder.paidIV.setImageResource(R.drawable.ic_play_paid);
                holder.availabilityTypeTv.setText("PREMIUM");
            }

            // The menu's offline label says remove when MainActivity reports the item's code as
            // already saved, and save otherwise.
            if (((MainActivity) mContext).checkExistence(moviesModel.code)) {
                holder.tv_save_offline.setText(mContext.getResources().getString(R.string.tv_remove_offline));
            } else {
                holder.tv_save_offline.setText(mContext.getResources().getString(R.string.tv_save_offline));
            }

            // Requests a 243dp by 324dp portrait thumbnail, converted to pixels, from the item's
            // image URL.
            String imageUrl = AppUtils.resizeImageUrl(AppUtils.dpToPx(mContext, 243),
            AppUtils.dpToPx(mContext, 324),moviesModel.image);


            // With a null or blank URL no load starts, the progress bar is hidden and the
            // thumbnail keeps whatever the layout gives it.
            if (imageUrl != null && imageUrl.trim().length() > 0) {

                // The loader is built with the URL, target view, placeholder and progress bar, and
                // the instance is not kept.
                new MyImageLoader(imageUrl, holder.thumbnailIV, R.drawable.bigplaceholder, holder.thumbnailProgressBar);
            } else {
                holder.thumbnailProgressBar.setVisibility(View.GONE);
            }

            // Clicking the overlay closes this row's menu and clears assetPosition, so a later
            // redraw keeps it closed.
            holder.rel_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.lin_dialog.setVisibility(View.GONE);
                    holder.rel_menu.setVisibility(View.GONE);
                    assetPosition = -1;
                }
            });
            // Any touch closes the menu too; returning false leaves the event unconsumed, so click
            // handling still runs.
            holder.rel_menu.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    holder.lin_dialog.setVisibility(View.GONE);
                    holder.rel_menu.setVisibility(View.GONE);
                    assetPosition = -1;
                    return false;
                }
            });

            holder.iv_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position comes from the tag set above, which equals this row's position.
                    int pos = Integer.parseInt(view.getTag().toString());
                    // The offline label is refreshed before the menu opens, so it matches the
                    // current saved state.
                    if (((MainActivity) mContext).checkExistence(moviesContentModel.getResult().get(pos).code)) {
                        holder.tv_save_offline.setText(mContext.getResources().getString(R.string.tv_remove_offline));
                    } else {
                        holder.tv_save_offline.setText(mContext.getResources().getString(R.string.tv_save_offline));
                    }

                    // After notifyDataSetChanged each row is rebuilt and compares its position
                    // with assetPosition, so opening this menu closes one open in any other row.
                    assetPosition = pos;
                    ((MainActivity) mContext).asset_id = moviesContentModel.getResult().get(pos)._id;
                    notifyDataSetChanged();
                }
            });

            // Applied after the listeners are set, overriding the GONE set earlier whenever this
            // row owns the open menu.
            if (assetPosition == position) {
                holder.lin_dialog.setVisibility(View.VISIBLE);
                holder.rel_menu.setVisibility(View.VISIBLE);
            } else {
                holder.lin_dialog.setVisibility(View.GONE);
                holder.rel_menu.setVisibility(View.GONE);
            }

            holder.tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.rel_menu.setVisibility(View.GONE);
                    holder.lin_dialog.setVisibility(View.GONE);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The shared text is the item's name, a space, then the URL
                    // AppUtils.makeShareUrl builds from the name and code.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, moviesModel.name + " " + AppUtils.makeShareUrl(moviesModel.name, moviesModel.code));
                    Intent cIntent = Intent.createChooser(shareIntent, "Choose to share");
                    mContext.startActivity(cIntent);
                }
            });

            // Closes the menu, then asks MainActivity for the playlist with the source
            // "spotlight".
            holder.tvAddPlaylist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.lin_dialog.setVisibility(View.GONE);
                    holder.rel_menu.setVisibility(View.GONE);
                    ((MainActivity) mContext).getPlayList("spotlight");

                }
            });

            holder.tv_save_offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.lin_dialog.setVisibility(View.GONE);
                    holder.rel_menu.setVisibility(View.GONE);
                    // Builds the offline record from this row's item: title falls back to title
                    // when name is null, and image takes image_public_id rather than the image URL
                    // used for the thumbnail.
                    OfflineModel offlineModel= new OfflineModel();
                    offlineModel.code=moviesContentModel.getResult().get(position).code;
                    offlineModel.type=moviesContentModel.getResult().get(position).type;
                    offlineModel.hour=moviesContentModel.getResult().get(position).hours;
                    offlineModel.min=moviesContentModel.getResult().get(position).min;
                    offlineModel.sec=moviesContentModel.getResult().get(position).sec;
                    if(moviesContentModel.getResult().get(position).name!=null)
                        offlineModel.title=moviesContentModel.getResult().get(position).name;
                    else
                        offlineModel.title=moviesContentModel.getResult().get(position).title;
                    offlineModel.image=moviesContentModel.getResult().get(position).image_public_id;

                    ((MainActivity) mContext).saveOffline(offlineModel);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not the try block threw.
        holder.thumbnailProgressBar.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * View references for one row, filled in getView; rel_menu is the overlay shown behind an open
     * menu.
     */
    public static class ViewHolder {
        public ImageView thumbnailIV;
        public ProgressBar thumbnailProgressBar;
        public ImageView paidIV;
        public TextView showTitle;
        public TextView tvPassedDuration;
        public TextView availabilityTypeTv;
        public ProgressBar showProgress;
        public LinearLayout lin_rating;
        public TextView tv_rating;
        public TextView tv_save_offline;
        public View viewVerticalLine;
        public TextView tvExclusive;
        public TextView tvAddPlaylist;
        public TextView tv_share;
        public ImageView iv_menu;
        public LinearLayout lin_dialog;
        private RelativeLayout rel_menu;
    }

}
