/*
 * Pager adapter that turns a list of image file names into one full-width image page per name.
 * Glide loads each page from a fixed base address. instantiateItem creates and attaches each page
 * view, and destroyItem detaches it. Page titles are taken from the HomePageSlide enum by
 * position.
 */
package io.left.core.restaurant_app.ui.home_page;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class HomePageImageAdapter extends PagerAdapter {

    private Context context;
    ArrayList<String> imageUrls;


    public HomePageImageAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls=imageUrls;

        // Reading the size here means a null list throws in the constructor rather than later.
        Log.d("ssssizize",""+imageUrls.size());


    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {



        // Each list entry is a file name appended to a fixed base address, so the list must not
        // hold full addresses.
        String image_url="https://images.restaurant.example/restaurant_image/"+imageUrls.get(position);
        Log.d("urllllsss",""+image_url);

        // A new ImageView is made for every instantiation, and nothing is recycled between pages.
        ImageView homeImageView = new ImageView(context);


        Glide.with(context).load(image_url).apply(RequestOptions.noAnimation()).apply(RequestOptions.fitCenterTransform()).into(homeImageView);


        // The same view is added to the container and returned as the page key, which lets
        // isViewFromObject match by identity.
        collection.addView(homeImageView);
        return homeImageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key returned by instantiateItem is the view itself, so the cast to View holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position must be below the slide count of three; a higher position throws
        // ArrayIndexOutOfBoundsException even when imageUrls has more entries.
        HomePageSlide slide = HomePageSlide.values()[position];
        return context.getString(slide.getTitleRes());
    }
}
