/*
 * Shows similar products in a horizontal list rendered by SuggestedProductAdapter. newInstance
 * stores the list in the arguments bundle under "similarProducts", and onCreateView reads it back
 * under the same key, so the list is kept when the system recreates the fragment.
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

public class SimilarProductsFragment extends Fragment {

    /**
     * Create instances only through this factory, because onCreateView expects the arguments
     * bundle to be set.
     */
    public static SimilarProductsFragment newInstance(ArrayList<MenuItem2> products){
        Bundle args = new Bundle();
        args.putParcelableArrayList("similarProducts",products );
        SimilarProductsFragment fragment = new SimilarProductsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container.
        View view = inflater.inflate(R.layout.fragment_similar_products, container,false);
        ArrayList<MenuItem2> similarProductsList = getArguments().getParcelableArrayList("similarProducts");
        RecyclerView mRecyclerView = view.findViewById(R.id.rv_similar_product);
        SuggestedProductAdapter adapter = new SuggestedProductAdapter(getContext(),similarProductsList);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        return view;
    }
}
