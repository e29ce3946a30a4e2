/*
 * Binds the home screen's content list in a RecyclerView, with an optional resume header at
 * position 0 that shows when a saved "charge_code" preference is non-empty. The static
 * isResumeHeader flag is shared by the constructor, getItemViewType, onCreateViewHolder,
 * MyViewHolder and removeAt, and together they decide whether position 0 inflates, looks up and
 * binds as the header. getItemCount counts only the result list, so while the header shows it
 * takes the place of result item 0, and removeAt(0) drops that item. Row clicks hand work to
 * MainActivity by first setting its public fields and then calling its methods. Thumbnail size is
 * measured once after layout, stored in shared preferences and reused by later binds.
 */
package com.lorrilix.nexgtvsd.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.lorrilix.nexgtvsd.R;
import com.lorrilix.nexgtvsd.activities.MainActivity;
import com.lorrilix.nexgtvsd.application.NexgTvApplication;
import com.lorrilix.nexgtvsd.models.AssetModel;
import com.lorrilix.nexgtvsd.models.AssetResponseModel;
import com.lorrilix.nexgtvsd.models.HomeContentModel;
import com.lorrilix.nexgtvsd.models.HomeModel;
import com.lorrilix.nexgtvsd.models.OfflineModel;
import com.lorrilix.nexgtvsd.utils.AppSharedPrefrence;
import com.lorrilix.nexgtvsd.utils.AppUtils;
import com.lorrilix.nexgtvsd.utils.MyImageLoader;

import java.util.Formatter;
import java.util.Locale;

public class HomeOptionItemsRecyclerViewAdapter extends RecyclerView.Adapter<HomeOptionItemsRecyclerViewAdapter.MyViewHolder> {
    /**
     * Static, so every adapter instance sees the same value; the constructor can only turn it on,
     * and removeAt is the only place that turns it off.
     */
    public static boolean isResumeHeader = false;
    Fragment fragment;
    LayoutInflater inflater;
    Context mContext;
    HomeContentModel homeContentModel;
    AssetResponseModel assetResumeModel;
    /**
     * Holds the content_type of the row bound most recently; each bind overwrites it.
     */
    String type = "";
    View headerView;
    ImageLoader imageLoader;
    /**
     * Measured thumbnail size in pixels, shared by all rows; it is read from preferences or
     * measured after layout, and 0 means not known yet.
     */
    private int finalHeight = 0;
    private int finalWidth = 0;
    /**
     * Starts at 1; the first global layout callback raises it to 2, so every later callback skips
     * the measuring block.
     */
    private int count = 1;
    /**
     * Adapter position of the row whose overflow menu is open, or -1 when none is open.
     */
    private int assetPosition = -1;


    /**
     * The image loader comes from the application singleton, so the header's Volley requests share
     * the application's loader.
     */
    public HomeOptionItemsRecyclerViewAdapter(Context context, HomeContentModel homeContentModel,
                                              AssetResponseModel assetResumeModel) {
        inflater = LayoutInflater.from(context);
        this.homeContentModel = homeContentModel;
        this.mContext = context;
        imageLoader = NexgTvApplication.getInstance().getImageLoader();
        this.assetResumeModel = assetResumeModel;
        // An empty stored charge code leaves the flag as it was, so a header already turned on by
        // an earlier adapter stays on.
        if (!(AppSharedPrefrence.getString(mContext, "charge_code").equalsIgnoreCase("")))
            isResumeHeader = true;
    }

    /**
     * Only swaps the reference; nothing is notified, so the header shows the new model at its next
     * bind.
     */
    public void setResumeModel(AssetResponseModel resumeModel) {
        this.assetResumeModel = resumeModel;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The whole bind is wrapped, so any exception is printed and the rest of the holder keeps
        // its previous or recycled content.
        try {
            // The header is bound only while the flag is set; otherwise position 0 is an ordinary
            // row, matching getItemViewType.
            if ((position == 0 && isResumeHeader)) {
                // With no asset data the header is left as inflated; a null assetResumeModel
                // throws here instead and reaches the outer catch.
                if (assetResumeModel.assetData == null) {
                    return;
                }

                final AssetModel resumeModel = assetResumeModel.getAssetData();

                try {
                    // The stored "resumeProgress" is in milliseconds; stringForTime turns, for
                    // example, 65000 into "01:05".
                    holder.tvStartTime.setText(stringForTime(AppSharedPrefrence.getCount(mContext, "resumeProgress")));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    // The parts are joined without padding, so hours "1", min "5" and sec "30"
                    // show as "1:5:30".
                    holder.tvEndTime.setText(resumeModel.getHours() + ":" + resumeModel.getMin() + ":" + resumeModel.getSec());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                try {
                    // This uses MainActivity's in-memory resumeProgress, not the stored preference
                    // used for the start time; a failed cast or parse is caught just below.
                    int progressVal = timeForSeekbar(((MainActivity) mContext).resumeProgress, resumeModel.getHours(), resumeModel.getMin(), resumeModel.getSec());

                    holder.showProgress.setProgress(progressVal);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Not in its own try, so a failure here ends the header bind through the outer
                // catch before the image and buttons are set.
                holder.tv_title.setText(assetResumeModel.getAssetData().getName());

                // Volley may call onResponse immediately with a null bitmap on a cache miss and
                // again when the image arrives, so the spinner stays until a bitmap is set.
                this.imageLoader.get(assetResumeModel.getAssetData().getImage(),
                        new ImageLoader.ImageListener() {
                            @Override
                            public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
                                if (imageContainer != null && imageContainer.getBitmap() != null) {

                                    holder.thumbnailIV.setImageBitmap(imageContainer.getBitmap());
                                    holder.thumbnailProgressBar.setVisibility(View.INVISIBLE);
                                }
                            }

                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                // On a failed request the spinner is hidden and the thumbnail
                                // keeps whatever it already showed.
                                holder.thumbnailProgressBar.setVisibility(View.INVISIBLE);
                            }
                        });


                // The MainActivity fields are assigned before getVideoUrlFromChargeCode, which
                // takes no arguments, is called; the header is then removed from the list.
                holder.bt_resume.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ((MainActivity) mContext).isResume = true;
                        ((MainActivity) mContext).charge_code = resumeModel.getCode();
                        ((MainActivity) mContext).asset_id = resumeModel.get_id();

                        ((MainActivity) mContext).getVideoUrlFromChargeCode();
                        // removeAt(0) removes result item 0, notifies the list and clears
                        // isResumeHeader, so getItemViewType stops returning 0.
                        HomeOptionItemsRecyclerViewAdapter.this.removeAt(0);
                    }
                });

                // Marking as watched clears MainActivity's resume state and both stored keys
                // without starting playback.
                holder.tv_marked_watched.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MainActivity) mContext).resumeModel = null;
                        ((MainActivity) mContext).resumeProgress = 0;
                        ((MainActivity) mContext).charge_code = "";
                        ((MainActivity) mContext).isResume = false;
                        // An empty charge code is what the constructor tests, so adapters built
                        // later do not turn the header on.
                        AppSharedPrefrence.putString(mContext, "charge_code", "");
                        AppSharedPrefrence.putCount(mContext, "resumeProgress", 0);

                        HomeOptionItemsRecyclerViewAdapter.this.removeAt(0);
                    }
                });

            } else {
                // The tags carry the bound position; the menu click reads it back from the tag
                // instead of the captured parameter.
                holder.iv_menu.setTag(position);
                holder.rel_menu.setTag(position);
                // The menu is hidden first and shown again further down only if this row matches
                // assetPosition.
                holder.lin_dialog.setVisibility(View.GONE);
                holder.rel_menu.setVisibility(View.GONE);
                // Rows read the result list at the same index as the adapter position, so while
                // the header shows, result item 0 is never bound as a row.
                final HomeModel homeModel = homeContentModel.getResult().get(position);

                // Reset state that a recycled holder may carry: the channel logo is hidden, the
                // spinner shown and the timeline made visible, and the livetv branch may change
                // them again.
                holder.channelThumbnail.setVisibility(View.GONE);

                holder.thumbnailProgressBar.setVisibility(View.VISIBLE);

                holder.timeline.setVisibility(View.VISIBLE);
                holder.showTitle.setText(homeModel.name);
                // An empty duration shows only the seconds, for example "45 secs"; one containing
                // "hr" shows as it is; otherwise "12 min" with sec "30" becomes "12 min 30 secs".
                if (homeModel.getDuration().trim().equalsIgnoreCase(""))
                    holder.duration.setText(homeModel.sec + " secs");
                else if (homeModel.getDuration().contains("hr"))

                    holder.duration.setText(homeModel.getDuration());
                else
                    holder.duration.setText(homeModel.getDuration() + " " + homeModel.sec + " secs");

                // Only the exact value "1", in any case, shows the save-offline action.
                if (homeModel.download_rights.equalsIgnoreCase("1")) {
                    holder.tv_save_offline.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_save_offline.setVisibility(View.GONE);
                }

                // The raw type is shown first; a known value is then replaced by a label and
                // color, and an unknown one keeps its raw text and the text color left on the
                // recycled view.
                holder.type.setText(homeModel.type);
                if (homeModel.type.equalsIgnoreCase("vod")) {
                    holder.type.setText("VoD");
                    holder.type.setTextColor(mContext.getResources().getColor(R.color.blue));

                } else if (homeModel.type.equalsIgnoreCase("movie")) {
                    holder.type.setText("Movie");
                    holder.type.setTextColor(mContext.getResources().getColor(R.color.tab_movies));

                } else if (homeModel.type.equalsIgnoreCase("tvshow") || (homeModel.type.equalsIgnoreCase("episode"))) {
                    holder.type.setText("Tv Show");
                    holder.type.setTextColor(mContext.getResources().getColor(R.color.tab_tv_show));

                } else if (homeModel.type.equalsIgnoreCase("livetv")) {
                    holder.type.setText("Live Tv");
                    holder.type.setTextColor(mContext.getResources().getColor(R.color.tab_live_tv));

                    // Live TV rows prefer a non-blank title over the name.
                    if (homeModel.title != null && homeModel.title.trim().length() != 0)
                        holder.showTitle.setText(homeModel.title);
                    else
                        holder.showTitle.setText(homeModel.name);

                    // Live TV replaces the duration text set above with getShowDuration; without a
                    // duration the text and the timeline are hidden.
                    if (homeModel.duration != null)
                        holder.duration.setText(homeModel.getShowDuration());
                    else {
                        holder.duration.setText("");
                        holder.timeline.setVisibility(View.GONE);
                    }

                } else if (homeModel.type.equalsIgnoreCase("spotlight")) {
                    holder.type.setText("Spotlight");
                    holder.type.setTextColor(mContext.getResources().getColor(R.color.tab_home));

                } else if (homeModel.type.equalsIgnoreCase("mobisode")) {
                    holder.type.setText("Mobisode");
                    holder.type.setTextColor(mContext.getResources().getColor(R.color.tab_home));

                }

                //trailer Check
                if (homeModel.trailor.length() > 3)
                    holder.tv_trailer.setVisibility(View.VISIBLE);
                else
                    holder.tv_trailer.setVisibility(View.GONE);


                // Each content type maps to the badge text; matching ignores case.
                type = homeModel.content_type;
                if (type.equalsIgnoreCase("all")) {
                    holder.tvExclusive.setVisibility(View.GONE);
                } else if (type.equalsIgnoreCase("exclusive")) {
                    holder.tvExclusive.setVisibility(View.VISIBLE);
                    holder.tvExclusive.setText("EXCLUSIVE");
                } else if (type.equalsIgnoreCase("original")) {
                    holder.tvExclusive.setVisibility(View.VISIBLE);
                    holder.tvExclusive.setText("ORIGINAL");
                } else if (type.equalsIgnoreCase("free")) {
                    // The whole value already equals "free", so types[0] is that value and the
                    // badge shows it as stored, for example "Free".
                    String[] types = homeModel.content_type.split(",");
                    holder.tvExclusive.setVisibility(View.VISIBLE);
                    if (types[0].trim().length() > 0)
                        holder.tvExclusive.setText(types[0]);
                    else
                        holder.tvExclusive.setVisibility(View.GONE);
                } else if (type.equalsIgnoreCase("paid")) {
                    String[] types = homeModel.content_type.split(",");
                    holder.tvExclusive.setVisibility(View.VISIBLE);
                    if (types[0].trim().length() > 0)
                        holder.tvExclusive.setText(types[0]);
                    else
                        holder.tvExclusive.setVisibility(View.GONE);
                } else if (type.equalsIgnoreCase("new")) {
                    holder.tvExclusive.setVisibility(View.VISIBLE);
                    holder.tvExclusive.setText("NEW");
                } else if (type.trim().length() > 0) {
                    // For any other non-blank value the badge shows the part before the first
                    // comma, so "premium,hd" shows "premium", while ", hd" gives a blank first
                    // part and hides the badge.
                    String[] types = homeModel.content_type.split(",");
                    holder.tvExclusive.setVisibility(View.VISIBLE);
                    if (types[0].trim().length() > 0)
                        holder.tvExclusive.setText(types[0]);
                    else
                        holder.tvExclusive.setVisibility(View.GONE);
                } else
                    holder.tvExclusive.setVisibility(View.GONE);


                // Any availability other than "free", empty included, is shown as PREMIUM.
                if (homeModel.content_availability.equalsIgnoreCase("free")) {
                    holder.availabilityTypeTv.setTextColor(mContext.getResources().getColor(R.color.tab_live_tv));
                    holder.paidIV.setImageResource(R.drawable.ic_play_free);
                    holder.availabilityTypeTv.setText("FREE");
                } else {
                    holder.availabilityTypeTv.setTextColor(mContext.getResources().getColor(R.color.red));
                    // The play icon is made visible only in this branch; the free branch changes
                    // its image but not its visibility.
                    holder.paidIV.setVisibility(View.VISIBLE);
                    holder.paidIV.setImageResource(R.drawable.ic_play_paid);
                    holder.availabilityTypeTv.setText("PREMIUM");
                }

                // The observer is taken from the thumbnail so the listener below fires after the
                // row is laid out.
                ViewTreeObserver vto = holder.thumbnailIV.getViewTreeObserver();


                // A thumbnail tap plays the full asset, so isResume is cleared before the charge
                // code and id are set and the request starts.
                holder.thumbnailIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MainActivity) mContext).isResume = false;
                        ((MainActivity) mContext).charge_code = homeModel.code;
                        ((MainActivity) mContext).asset_id = homeModel._id;

                        ((MainActivity) mContext).getVideoUrlFromChargeCode();
                    }
                });


                // measure the thumbnail once after layout and load the image at that size
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        // Every bind adds this listener, so it removes itself on its first call.
                        holder.thumbnailIV.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // count belongs to the adapter, not the row. Only the first layout
                        // callback of the first row that registers does this work.
                        if (count == 1) {
                            // Measured size in pixels of the thumbnail after its first layout.
                            finalHeight = holder.thumbnailIV.getMeasuredHeight();
                            finalWidth = holder.thumbnailIV.getMeasuredWidth();

                            // Storing the size lets the check below and later adapters skip
                            // measuring.
                            AppSharedPrefrence.putImageSize(mContext, "width", finalWidth);
                            AppSharedPrefrence.putImageSize(mContext, "height", finalHeight);
                            count++;
                            try {
                                String url;
                                // With no measured width, the fallback passes 150 dp and 200 dp
                                // converted to pixels in the same height-then-width order.
                                if (homeModel.image_public_id != null && finalWidth != 0)
                                    url = AppUtils.makeCloudinaryImageUrl(finalHeight,
                                            finalWidth, homeModel.image_public_id);
                                else
                                    url = AppUtils.makeCloudinaryImageUrl(
                                            AppUtils.dpToPx(mContext, 150),
                                            AppUtils.dpToPx(mContext, 200), homeModel.image_public_id);

                                // MyImageLoader is created only to start the load; the instance is
                                // not kept.
                                if (url != null && url.length() > 0) {
                                    new MyImageLoader(url, holder.thumbnailIV, R.drawable.bigplaceholder, holder.thumbnailProgressBar);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // The spinner is hidden straight after the load starts, whatever
                            // MyImageLoader later does with it.
                            holder.thumbnailProgressBar.setVisibility(View.GONE);

                        }

                    }
                });

                // Only while no width is stored: this second listener stays registered and
                // rewrites the shared size and both preferences on each layout pass of this
                // thumbnail.
                if (AppSharedPrefrence.getImageSize(mContext, "width") == 0) {
                    holder.thumbnailIV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {


                            finalHeight = holder.thumbnailIV.getMeasuredHeight();
                            finalWidth = holder.thumbnailIV.getMeasuredWidth();

                            AppSharedPrefrence.putImageSize(mContext, "width", finalWidth);
                            AppSharedPrefrence.putImageSize(mContext, "height", finalHeight);


                        }
                    });
                } else {
                    // A stored size is copied into the shared fields, so the image URL below uses
                    // it on this same bind.
                    finalWidth = AppSharedPrefrence.getImageSize(mContext, "width");
                    finalHeight = AppSharedPrefrence.getImageSize(mContext, "height");
                }

                // Live TV rows also load a channel logo at 30 dp by 40 dp, with no spinner passed.
                if (homeModel.type.equalsIgnoreCase("livetv")) {

                    try {

                        holder.channelThumbnail.setVisibility(View.VISIBLE);

                        String logoUrl = AppUtils.makeCloudinaryImageUrl(AppUtils.dpToPx(mContext, 30),
                                AppUtils.dpToPx(mContext, 40), homeModel.channel_logo_id);

                        if (logoUrl != null && logoUrl.trim().length() > 0) {
                            new MyImageLoader(logoUrl, holder.channelThumbnail, R.drawable.bigplaceholder,null);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // The layout listeners have not fired yet at this point, so on the first bind
                // finalWidth may still be 0 and the fallback size is used; the first-layout
                // listener then loads again at the measured size.
                if (homeModel.image_public_id != null && homeModel.image_public_id.length() > 0)
                    try {

                        String imageUrl;

                        if (finalWidth != 0)
                            imageUrl = AppUtils.makeCloudinaryImageUrl(finalHeight,
                                    finalWidth, homeModel.image_public_id);
                        else
                            imageUrl = AppUtils.makeCloudinaryImageUrl(
                                    AppUtils.dpToPx(mContext, 150),
                                    AppUtils.dpToPx(mContext, 200), homeModel.image_public_id);

                        new MyImageLoader(imageUrl, holder.thumbnailIV, R.drawable.bigplaceholder, holder.thumbnailProgressBar);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                else {
                    // Without an image id no load starts, so the spinner is hidden and the
                    // thumbnail keeps its recycled content.
                    holder.thumbnailProgressBar.setVisibility(View.GONE);
                }

                // The trailer plays through the same path as the asset, with only charge_code
                // replaced; isResume and asset_id keep whatever values MainActivity already had.
                holder.tv_trailer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MainActivity) mContext).charge_code = homeModel.trailor;
                        ((MainActivity) mContext).getVideoUrlFromChargeCode();
                    }
                });

                // Tapping the dim background closes the menu and clears the open position.
                holder.rel_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.lin_dialog.setVisibility(View.GONE);
                        holder.rel_menu.setVisibility(View.GONE);
                        assetPosition = -1;
                    }
                });
                // onTouch returns false, so the click listener above still receives the tap after
                // this has closed the menu on the touch event.
                holder.rel_menu.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        holder.lin_dialog.setVisibility(View.GONE);
                        holder.rel_menu.setVisibility(View.GONE);
                        assetPosition = -1;
                        return false;
                    }
                });

                // The open menu is tracked by position, and notifyDataSetChanged rebinds every
                // row, so a menu open on another row closes.
                holder.iv_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The position comes from the tag set at bind time and indexes the result
                        // list directly.
                        int position = Integer.parseInt(v.getTag().toString());
                        // MainActivity's check on the row's code picks the label, so the same
                        // action reads as remove when the asset is already saved.
                        if (((MainActivity) mContext).checkExistence(homeContentModel.getResult().get(position).code))
                            holder.tv_save_offline.setText(mContext.getResources().getString(R.string.tv_remove_offline));
                        else
                            holder.tv_save_offline.setText(mContext.getResources().getString(R.string.tv_save_offline));

                        assetPosition = position;
                        ((MainActivity) mContext).asset_id = homeContentModel.getResult().get(position)._id;

                        notifyDataSetChanged();
                    }
                });

                // This runs on every bind, so after notifyDataSetChanged only the row at
                // assetPosition shows its menu.
                if (assetPosition == position) {
                    holder.lin_dialog.setVisibility(View.VISIBLE);
                    holder.rel_menu.setVisibility(View.VISIBLE);

                } else {
                    holder.lin_dialog.setVisibility(View.GONE);
                    holder.rel_menu.setVisibility(View.GONE);
                }

                // The shared text is the name, or the title when the name is null, followed by the
                // URL from AppUtils.makeShareUrl for that name and code.
                holder.tv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.rel_menu.setVisibility(View.GONE);

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        String name;
                        if (homeModel.name != null)
                            name = homeModel.name;
                        else
                            name = homeModel.title;
                        sendIntent.putExtra(Intent.EXTRA_TEXT, name + " " + AppUtils.makeShareUrl(name, homeModel.code));
                        Intent shareIntent = Intent.createChooser(sendIntent, "Choose to share");
                        mContext.startActivity(shareIntent);
                    }
                });

                // Closes the menu and asks MainActivity for playlists, passing the type of the row
                // at the position captured at bind.
                holder.tvAddPlaylist.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.lin_dialog.setVisibility(View.GONE);
                        holder.rel_menu.setVisibility(View.GONE);
                        ((MainActivity) mContext).getPlayList(homeContentModel.getResult().get(position).type);
                    }
                });

                // Copies the row's fields into an OfflineModel; the image field gets the image
                // public id, not a built URL.
                holder.tv_save_offline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.lin_dialog.setVisibility(View.GONE);
                        holder.rel_menu.setVisibility(View.GONE);

                        OfflineModel offlineModel = new OfflineModel();
                        offlineModel.code = homeContentModel.getResult().get(position).code;
                        offlineModel.type = homeContentModel.getResult().get(position).type;
                        offlineModel.hour = homeContentModel.getResult().get(position).hours;
                        offlineModel.min = homeContentModel.getResult().get(position).min;
                        offlineModel.sec = homeContentModel.getResult().get(position).sec;
                        if (homeContentModel.getResult().get(position).name != null)
                            offlineModel.title = homeContentModel.getResult().get(position).name;
                        else
                            offlineModel.title = homeContentModel.getResult().get(position).title;
                        offlineModel.image = homeContentModel.getResult().get(position).image_public_id;
                        ((MainActivity) mContext).saveOffline(offlineModel);
                    }
                });


            }
        } catch (Exception e) {
            // Any failure during a bind ends up here and is only printed.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Counts only the result list; the header does not add an extra item.
        return this.homeContentModel.getResult().size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view;


        // Type 0 inflates the header only while the flag is set; otherwise type 0 falls through to
        // the second row layout.
        if (viewType == 0 && HomeOptionItemsRecyclerViewAdapter.isResumeHeader)
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header_resume_on_home, parent, false);
        else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_home_content, parent, false);

        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_home_content_2, parent, false);
        }

        // The view type is passed on so the holder knows which set of view ids to look up.
        return new MyViewHolder(view, viewType);
    }


    /**
     * Position 0 is type 0 while the header shows, multiples of 3 are type 1 and the rest are type
     * 2. For example, 3, 6 and 9 use row_home_content, while 1, 2, 4 and 5 use row_home_content_2.
     * A headerless position 0 is type 2, so a recycled header view is never bound as a row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return isResumeHeader ? 0 : 2;

        } else if (position % 3 == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Shifts the later rows up and clears the header flag on every call, whatever position is
     * passed; the bound code only calls it with 0.
     */
    public void removeAt(int position) {
        homeContentModel.getResult().remove(position);
        notifyItemRemoved(position);
        // Rebinding the remaining rows refreshes the positions captured in listeners and the tags,
        // which now point one item lower.
        notifyItemRangeChanged(position, homeContentModel.getResult().size());
        isResumeHeader = false;
    }


    /**
     * Holds either the header views or the row views; the fields of the other kind stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar thumbnailProgressBar, showProgress;
        private TextView tv_title, tvStartTime, tvEndTime, tv_marked_watched;
        private NetworkImageView channelLogo;
        private Button bt_resume;
        public ImageView thumbnailIV, channelThumbnail, paidIV;
        public ImageView iv_menu;
        public TextView tv_share, tv_trailer;
        public TextView showTitle;
        public TextView duration;
        public TextView type;
        public TextView availabilityTypeTv;
        public TextView tv_rating;
        public TextView tvExclusive;
        public LinearLayout lin_dialog;
        public TextView tvAddPlaylist, tv_save_offline;
        private View timeline;
        private RelativeLayout rel_menu;


        public MyViewHolder(View rootView, int viewtype) {
            super(rootView);

            // Rechecks the static flag, matching onCreateViewHolder, which inflates the header
            // layout only while it is set.
            if (viewtype == 0 && HomeOptionItemsRecyclerViewAdapter.isResumeHeader) {
                showProgress = rootView.findViewById(R.id.progressBar);
                thumbnailProgressBar = rootView.findViewById(R.id.pb_thumbnail);
                tvStartTime = rootView.findViewById(R.id.tv_start_time);
                tvEndTime = rootView.findViewById(R.id.tv_end_time);
                tv_title = rootView.findViewById(R.id.tv_title);
                tv_marked_watched = rootView.findViewById(R.id.tv_marked_watch);
                channelLogo = rootView.findViewById(R.id.iv_channel_logo);
                thumbnailIV = rootView.findViewById(R.id.thumbnail);
                bt_resume = rootView.findViewById(R.id.button);
            } else {
                thumbnailIV = rootView.findViewById(R.id.thumbnail);
                channelThumbnail = rootView.findViewById(R.id.iv_channel_logo);
                thumbnailProgressBar = rootView.findViewById(R.id.pb_thumbnail);
                paidIV = rootView.findViewById(R.id.iv_play_paid);
                iv_menu = rootView.findViewById(R.id.iv_menu);
                tv_share = rootView.findViewById(R.id.tv_share);
                tv_trailer = rootView.findViewById(R.id.tv_trailer);
                showTitle = rootView.findViewById(R.id.tv_show_title);
                availabilityTypeTv = rootView.findViewById(R.id.tv_premium_free);
                duration = rootView.findViewById(R.id.duration);
                type = rootView.findViewById(R.id.type);
                tv_rating = rootView.findViewById(R.id.tv_rating);
                tvExclusive = rootView.findViewById(R.id.tv_exclusive);
                lin_dialog = rootView.findViewById(R.id.lin_dialog);
                tvAddPlaylist = rootView.findViewById(R.id.tv_add_playlist);
                tv_save_offline = rootView.findViewById(R.id.tv_save_offline);
                rel_menu = rootView.findViewById(R.id.rel_background);
                timeline = rootView.findViewById(R.id.line_time);
            }


        }
    }

    /**
     * Returns totalTime in ms as a percentage of the duration: 1 hour gives 3,600,000 ms, and
     * 900,000 ms gives 25; a result above 100 becomes 50.
     */
    public int timeForSeekbar(int totalTime, String hours, String min, String seconds) {
        int progressRelative = 0;
        try {
            // A parse failure here, or a zero duration in the division below, is caught and yields
            // 50.
            int durationSeconds = (Integer.parseInt(hours) * 60 * 60) + ((Integer.parseInt(min)) * 60) + (Integer.parseInt(seconds));
            int timeTotal = durationSeconds * 1000;

            // Integer math: the percentage is truncated, and totalTime above 21,474,836 ms wraps
            // when multiplied by 100.
            progressRelative = (totalTime * 100) / timeTotal;
            if (progressRelative > 100) {
                progressRelative = 50;
            }
        } catch (Exception e) {
            progressRelative = 50;
        }

        return progressRelative;
    }

    /**
     * Formats milliseconds as H:MM:SS when there is at least one hour, otherwise MM:SS; 3,725,000
     * gives "1:02:05" and 65,000 gives "01:05".
     */
    public String stringForTime(int timeMs) {

        StringBuilder formatBuilder = new StringBuilder();
        // The formatter uses the default locale, which controls the digits used.
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

        // Leftover milliseconds are dropped, so 1,999 ms shows as one second.
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        formatBuilder.setLength(0);

        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }
        return formatter.format("%02d:%02d", minutes, seconds).toString();
    }

}
