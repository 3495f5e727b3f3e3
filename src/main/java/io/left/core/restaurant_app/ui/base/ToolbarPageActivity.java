/*
 * Shows a fixed layout whose toolbar carries the title passed in by the subclass, plus a back
 * arrow. Tapping the arrow finishes the screen.
 */
package io.left.core.restaurant_app.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import uk.co.ribot.androidboilerplate.R;

/**
 * A screen that shows only a toolbar with its title and a back arrow that closes it.
 */
public abstract class ToolbarPageActivity extends AppCompatActivity {

    private final String title;

    protected ToolbarPageActivity(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_page);
        setSupportActionBar(findViewById(R.id.toolbar));
        // getSupportActionBar is not null here only because the line above installed the toolbar,
        // so the layout must contain R.id.toolbar.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the up arrow reports. The screen finishes, and super still
        // runs so its result is returned.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
