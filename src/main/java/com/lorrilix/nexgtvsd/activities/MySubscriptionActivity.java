package com.lorrilix.nexgtvsd.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorrilix.nexgtvsd.R;
import com.lorrilix.nexgtvsd.adapters.SubscriptionAdapter;
import com.lorrilix.nexgtvsd.application.NexgTvApplication;
import com.lorrilix.nexgtvsd.interfaces.ApiResponseListener;
import com.lorrilix.nexgtvsd.models.SubscribeModel;
import com.lorrilix.nexgtvsd.models.SubscriptionResponseModel;

import java.io.IOException;

/**
 * The user's packs, with unsubscribing.
 */
public class MySubscriptionActivity extends AppCompatActivity implements ApiResponseListener {

    private static final int TAG_PACKS = 1;
    private static final int TAG_UNSUBSCRIBE = 2;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.my_subscription);
        listView = new ListView(this);
        setContentView(listView);
        loadPacks();
    }

    private void loadPacks() {
        NexgTvApplication.getInstance().callApi("packs", this, TAG_PACKS);
    }

    public void askOnUnSubscribe(final SubscribeModel model) {
        new AlertDialog.Builder(this)
                .setMessage("Unsubscribe from " + model.packDescription + "?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        NexgTvApplication.getInstance().callApi("unsubscribe", MySubscriptionActivity.this,
                                TAG_UNSUBSCRIBE, "packId", model.packId);
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * A Google Play pack is cancelled in the store: this opens its subscription page there.
     */
    public void unSubscribeGooglePack(SubscribeModel model) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku="
                + model.packId + "&package=" + getPackageName())));
    }

    @Override
    public void onResponse(String response, int tag) throws IOException {
        SubscriptionResponseModel model = new ObjectMapper().readValue(response, SubscriptionResponseModel.class);
        if (tag == TAG_PACKS) {
            listView.setAdapter(new SubscriptionAdapter(this, model));
        } else {
            Toast.makeText(this, model.error_message, Toast.LENGTH_SHORT).show();
            if (model.error_code == 0)
                loadPacks();
        }
    }

    @Override
    public void onError(String message, int tag) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
