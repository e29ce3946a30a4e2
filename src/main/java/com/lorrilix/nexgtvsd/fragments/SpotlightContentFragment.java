package com.lorrilix.nexgtvsd.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorrilix.nexgtvsd.R;
import com.lorrilix.nexgtvsd.adapters.SpotlightOptionsItemsAdapter;
import com.lorrilix.nexgtvsd.application.NexgTvApplication;
import com.lorrilix.nexgtvsd.interfaces.ApiResponseListener;
import com.lorrilix.nexgtvsd.models.MoviesContentModel;

import java.io.IOException;

/**
 * A spotlight tab's items; its arguments are header_tab_filter (the tab's id), type (its name) and
 * from.
 */
public class SpotlightContentFragment extends Fragment implements ApiResponseListener {

    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = (ListView) inflater.inflate(R.layout.fragment_list, container, false);
        loadItems();
        return listView;
    }

    protected void loadItems() {
        NexgTvApplication.getInstance().callApi("spotlight/items", this, 0,
                "tab", getArguments().getString("header_tab_filter"), "from", getArguments().getString("from"));
    }

    @Override
    public void onResponse(String response, int tag) throws IOException {
        if (getActivity() != null)
            listView.setAdapter(new SpotlightOptionsItemsAdapter(getActivity(),
                    new ObjectMapper().readValue(response, MoviesContentModel.class), getArguments().getString("type")));
    }

    @Override
    public void onError(String message, int tag) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
