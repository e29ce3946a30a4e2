package com.lorrilix.nexgtvsd.fragments;

import android.os.Bundle;

import com.lorrilix.nexgtvsd.application.NexgTvApplication;
import com.lorrilix.nexgtvsd.models.CategoriesModel;

/**
 * The items of the category at position; shown over the category grid.
 */
public class SpotlightCategoryWiseFragment extends SpotlightContentFragment {

    public SpotlightCategoryWiseFragment(CategoriesModel categoriesModel, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("category_code", categoriesModel.getResult().get(position).category_code);
        setArguments(bundle);
    }

    @Override
    protected void loadItems() {
        NexgTvApplication.getInstance().callApi("category/items", this, 0,
                "category_code", getArguments().getString("category_code"));
    }
}
