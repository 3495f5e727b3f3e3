/*
 * Screen that fetches and lists the reviews for one food item. onCreate sets up the toolbar,
 * starts the progress wheel and asks the presenter to load reviews from an address built from the
 * "food_id" intent extra. The presenter answers through showReviews, showError or showMessage, and
 * every one of these stops the wheel. Only showReviews builds the list, so the RecyclerView has no
 * adapter until data arrives.
 */
package io.left.core.restaurant_app.ui.review_page;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pnikosis.materialishprogress.ProgressWheel;

import io.left.core.restaurant_app.data.model.review.Review;
import io.left.core.restaurant_app.ui.base.BaseActivity;
import io.left.core.restaurant_app.ui.base.BasePresenter;

import java.util.ArrayList;

import uk.co.ribot.androidboilerplate.R;

public class ReviewPageActivity extends BaseActivity implements ReviewPageView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;
    ArrayList<Review> reviews;
    int[] images = {R.drawable.image_users};
    private ProgressWheel progressWheel;

    @Override
    protected BasePresenter createPresenter() {
        // Returns the ReviewPagePresenter that the cast in onCreate expects. A subclass changes it
        // by overriding createReviewPagePresenter.
        return createReviewPagePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_page);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Reviews");
       getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        reviews = new ArrayList<>();

        progressWheel = findViewById(R.id.progress_wheel);
        progressWheel.spin();

        // A missing extra makes getStringExtra return null, and string concatenation turns that
        // into the text "null" inside the path.
        String reviewURL = "https://restaurant-api.example/codecanyon/yummy/yummy-admin/frontend/web/index.php/item/"+getIntent().getStringExtra("food_id")+"/reviews";
        ((ReviewPagePresenter) presenter).loadReviews(reviewURL);
    }

    private void setupRecycler() {
        recyclerView = findViewById(R.id.recycler_review);
        // Runs on each showReviews, so every delivery builds a new adapter over the latest list
        // rather than updating an old one.
        adapter = new ReviewAdapter(reviews, ReviewPageActivity.this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that changes in adapter content don't alter its own size, which
        // lets it skip a relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }


      @Override
      public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return true;
      }


        @Override
          public boolean onOptionsItemSelected(MenuItem item) {
            // The Up arrow closes the screen, and the event is still passed on to the superclass.
            if (item.getItemId()==android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }


    protected ReviewPagePresenter createReviewPagePresenter() {
        return new ReviewPagePresenter();
    }


    @Override
    public void showReviews(ArrayList<Review> reviewArrayList) {
        // Replaces the field with the delivered list before setupRecycler reads it.
        reviews = reviewArrayList;
        setupRecycler();
        progressWheel.stopSpinning();

    }

    @Override
    public void showError(String s) {
        progressWheel.stopSpinning();
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showMessage(String s) {
        progressWheel.stopSpinning();
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();

    }
}
