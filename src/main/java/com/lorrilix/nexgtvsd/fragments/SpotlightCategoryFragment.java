package com.lorrilix.nexgtvsd.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorrilix.nexgtvsd.R;
import com.lorrilix.nexgtvsd.adapters.SpotlightCategoryGridViewAdapter;
import com.lorrilix.nexgtvsd.application.NexgTvApplication;
import com.lorrilix.nexgtvsd.interfaces.ApiResponseListener;
import com.lorrilix.nexgtvsd.models.CategoriesModel;

import java.io.IOException;

/**
 * The "browse channel" tab: the server's categories in a grid.
 */
public class SpotlightCategoryFragment extends Fragment implements ApiResponseListener {

    private GridView gridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gridView = (GridView) inflater.inflate(R.layout.fragment_grid, container, false);
        NexgTvApplication.getInstance().callApi("categories", this, 0);
        return gridView;
    }

    @Override
    public void onResponse(String response, int tag) throws IOException {
        if (getActivity() != null)
            gridView.setAdapter(new SpotlightCategoryGridViewAdapter(getActivity(),
                    new ObjectMapper().readValue(response, CategoriesModel.class), this));
    }

    @Override
    public void onError(String message, int tag) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
