/*
 * Shows best-selling products in a horizontal list rendered by SuggestedProductAdapter. The
 * factory puts the list into the arguments bundle under "bestSellingProducts", and onCreateView
 * reads it back from there, so the data travels with the fragment when the system recreates it.
 */
package io.left.core.restaurant_app.ui.food_item_details;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.left.core.restaurant_app.model.MenuItem2;

import java.util.ArrayList;

import uk.co.ribot.androidboilerplate.R;

public class BestSellingFragment extends Fragment{

    /**
     * Build instances through this factory, because onCreateView reads getArguments without a null
     * check.
     */
    public static BestSellingFragment newInstance(ArrayList<MenuItem2> products){
        Bundle args = new Bundle();
        args.putParcelableArrayList("bestSellingProducts", products);
        BestSellingFragment fragment = new BestSellingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container.
        View view = inflater.inflate(R.layout.fragment_best_selling_products, container,false);
        ArrayList<MenuItem2> bestSellingProductList = getArguments().getParcelableArrayList("bestSellingProducts");
        RecyclerView mRecyclerView = view.findViewById(R.id.rv_best_selling_product);
        SuggestedProductAdapter adapter = new SuggestedProductAdapter(getContext(),bestSellingProductList);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        return view;
    }
}
