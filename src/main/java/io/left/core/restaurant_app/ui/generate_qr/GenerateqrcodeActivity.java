/*
 * Shows a bill summary string, passed in as an intent extra, as a QR image. It appends the string
 * to a fixed request address of a chart service and lets Glide download the picture into the image
 * view, with no animation and fit-centre scaling. The activity keeps no further state, and its
 * presenter is supplied through the base class's factory hook.
 */
package io.left.core.restaurant_app.ui.generate_qr;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.left.core.restaurant_app.ui.base.BaseActivity;
import io.left.core.restaurant_app.ui.base.BasePresenter;

import uk.co.ribot.androidboilerplate.R;

public class GenerateqrcodeActivity extends BaseActivity implements GenerateqrcodeView {

    ImageView qrImageView;
    String generatedBill;

    @Override
    protected BasePresenter createPresenter() {
        // The base activity obtains its presenter through this hook, which delegates to
        // newPresenter.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generateqrcode);

        // A missing extra leaves this null, and string concatenation then sends the text "null" to
        // the chart service.
        generatedBill = getIntent().getStringExtra("GENERATED_BILL");
        Log.d("BillQrcode",""+generatedBill);

        qrImageView = findViewById(R.id.imgview_qrcode);

        // The QR image for the bill is rendered by the chart service
        Glide.with(GenerateqrcodeActivity.this).load("https://chart.googleapis.com/chart?chs=300x300&cht=qr&chl=inv"+generatedBill).apply(RequestOptions.noAnimation()).apply(RequestOptions.fitCenterTransform()).into(qrImageView);

    }

    protected GenerateqrcodePresenter newPresenter() {
        return new GenerateqrcodePresenter();
    }
}
