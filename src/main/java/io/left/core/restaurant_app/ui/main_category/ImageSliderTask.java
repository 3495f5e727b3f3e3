/*
 * Runs an endless timed slideshow of four drawables as an AsyncTask. The background thread waits
 * two seconds per slide and publishes the slide index. The main thread then swaps the ImageView's
 * image and replays one shared animation. The loop ends only when the task is cancelled.
 */
package io.left.core.restaurant_app.ui.main_category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import uk.co.ribot.androidboilerplate.R;

public class ImageSliderTask extends AsyncTask {

    ImageView imageView;
    Context context;
    Animation slideAnimation;

    /**
     * Slides are shown in this order; runSlideshow publishes positions into this array and
     * showSlide reads them back.
     */
    int[] sliderImages = {
            R.drawable.image_slider_1,
            R.drawable.image_slider_2,
            R.drawable.image_food_2,
            R.drawable.image_food_4
    };

    /**
     * The lint check is suppressed because an animator-folder resource id is passed to
     * AnimationUtils, which expects an anim resource.
     */
    @SuppressLint("ResourceType")
    public ImageSliderTask(Context context, ImageView imageView) {
        this.imageView = imageView;
        this.context = context;
        slideAnimation = AnimationUtils.loadAnimation(context, R.animator.image_slider_anim);

    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The raw AsyncTask hands over Object[]; the cast works because every execute call in the
        // activity passes a Void array.
        return runSlideshow((Void[]) params);
    }

    /**
     * Runs until the task is cancelled. After the last index it restarts at 0, so with four images
     * it shows 0,1,2,3,0,… and onPostExecute is never reached. An interrupted wait is logged and the
     * same index is retried unless the task was cancelled.
     */
    protected String runSlideshow(Void... params) {
        // wait needs this object's monitor; without the synchronized block it throws
        // IllegalMonitorStateException.
        synchronized (this) {
            slideshow:
            while (true) {
                int i = 0;
                while (i < sliderImages.length && !isCancelled()) {
                    try {
                        wait(2000);
                        // publishProgress passes the index to onProgressUpdate on the main thread,
                        // the only thread that may touch the ImageView.
                        publishProgress(new Integer[]{i});
                        if (++i == sliderImages.length) {
                            // start over with the first slide
                            continue slideshow;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return "Complete.........";
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Object o) {
        onSlideshowComplete((String) o);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        showSlide((Integer []) values);

    }

    protected void onSlideshowComplete(String s) {
    }

    /**
     * Takes exactly one index, e.g. 2 shows image_food_2; the same Animation object is restarted
     * for every slide.
     */
    protected void showSlide(Integer ...i) {
        int index = i[0];
        int image = sliderImages[index];
        imageView.setImageResource(image);
        imageView.startAnimation(slideAnimation);
    }
}
