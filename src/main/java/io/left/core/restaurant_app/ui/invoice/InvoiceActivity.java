/*
 * Shows an invoice built from totals that arrive as intent string extras, lists the ordered items
 * from a static list shared with the splash screen, and spells out the rounded grand total in
 * words. onCreate reads the extras, builds the list and fills the totals, which also starts the
 * words conversion. Tapping the PDF button writes a plain-text receipt to external storage. This
 * happens at once if storage permissions are held, or from onRequestPermissionsResult once they
 * are granted. generatePdf reads the extras and priceInWords, so it prints whatever those fields
 * hold at that moment. Both the up button and the back button lead to the main category screen.
 */
package io.left.core.restaurant_app.ui.invoice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import io.left.core.restaurant_app.ui.generate_qr.GenerateqrcodeActivity;
import io.left.core.restaurant_app.ui.main_category.MainCategoryActivity;
import io.left.core.restaurant_app.ui.splash_screen.SplashScreenActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import uk.co.ribot.androidboilerplate.R;

public class InvoiceActivity extends AppCompatActivity implements InvoiceView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_view_invoice_total_item)
    TextView textViewTotalItem;
    @BindView(R.id.text_view_invoice_total_bill)
    TextView textViewTotalBill;
    @BindView(R.id.text_view_invoice_total_vat)
    TextView textViewTotalVat;
    @BindView(R.id.text_view_invoice_total_discount)
    TextView textViewTotalDiscount;
    @BindView(R.id.text_view_invoice_service_charge)
    TextView textViewServiceCharge;
    @BindView(R.id.text_view_invoice_grand_total)
    TextView textViewGrandTotal;

    /**
     * Replaced on every setupRecyclerView call.
     */
    public RecyclerView.Adapter itemAdapter;
    RecyclerView itemList;
    RecyclerView.LayoutManager layoutManager;
    @BindView(R.id.text_view_price_in_word)
    TextView textViewPriceInWord;
    @BindView(R.id.button_generate_pdf)
    Button buttonGeneratePdf;
    @BindView(R.id.button_qrcode)
    Button buttonGenerateQrcode;

    AmountToWordsConverter amountToWords;
    /**
     * Amounts are kept as the strings received in the intent and are printed as they are. Only
     * grandTotal is parsed to a number.
     */
    String priceInWords, grandTotal, totalFoodPrice, foodItemSize, serviceCharge, totalVat, totalDiscount, paymentType, transactionId;

    /**
     * generatePdf puts its files in this folder, making it when missing.
     */
    final String pdfDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Yummy";
    /**
     * Read once when the activity object is constructed, and compared against API 17 in the PDF
     * click handler.
     */
    final int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * Only grandTotalAmount is assigned, in setupTotals.
     */
    float grandTotalAmount = 0, subTotalAmount = 0, vatAmount = 0, discountAmount = 0;
    /**
     * Pipe-joined totals built in onCreate and handed to the QR screen as its bill extra.
     */
    String billSummary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        // This must follow setContentView, because the generated binding finds each @BindView
        // field in the inflated layout. Before this call those fields are null.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Invoice");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        amountToWords = new AmountToWordsConverter(this);
        // The empty default means a PDF made before showPriceInWords runs prints "In Word: " with
        // nothing after it.
        priceInWords = "";
        transactionId = "";

        Intent intent = getIntent();

        // A missing extra sets this to null, and concatenation then writes "null" into the PDF
        // file name and the Invoice ID line.
        transactionId = intent.getStringExtra("TRANSACTION_ID");
        grandTotal = intent.getStringExtra("ALL_TOTAL_AMOUNT");
        totalFoodPrice = intent.getStringExtra("ALL_TOTAL_foodprice");
        totalVat = intent.getStringExtra("ALL_TOTAL_vat");
        totalDiscount = intent.getStringExtra("ALL_TOTAL_discount");
        serviceCharge = intent.getStringExtra("ALL_TOTAL_service_charge");
        foodItemSize = intent.getStringExtra("ALL_TOTAL_fooditemsize");
        paymentType = intent.getStringExtra("PAYMENT_TYPE_DISPLAY");

        Log.d("strPaymentTypeD"," "+paymentType);

        // Order is food price, VAT, discount, service charge, grand total. For example, 500, 75,
        // 25, 50 and 600 give "500|75|25|50|600".
        billSummary=totalFoodPrice+"|"+totalVat+"|"+totalDiscount+"|"+serviceCharge+"|"+grandTotal;

        Log.d("totallllsssstoltal",""+billSummary);

        setupRecyclerView();
        // setupTotals parses grandTotal, so a missing or non-numeric ALL_TOTAL_AMOUNT extra makes
        // onCreate throw here.
        setupTotals();

        // The QR button stays hidden for every payment type
        if(!paymentType.equals("Cash_on")){

            findViewById(R.id.button_qrcode).setVisibility(View.GONE);

        }
        else {

            findViewById(R.id.button_qrcode).setVisibility(View.GONE);
        }


        buttonGeneratePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only devices above API 17 take this path. On API 17 and below a tap does
                // nothing.
                if (sdkVersion > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // Permissions are requested when either is missing. requestPermissions is
                    // asynchronous, so generatePdf runs once the user grants them.
                    if (!hasWritePermission() || !hasReadPermission()) {
                        ActivityCompat.requestPermissions(InvoiceActivity.this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                    } else {

                        generatePdf();
                    }
                }
            }
        });

        buttonGenerateQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent =new Intent(InvoiceActivity.this,GenerateqrcodeActivity.class).putExtra("GENERATED_BILL",billSummary);

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the one passed to requestPermissions. Both permissions are
        // checked again instead of reading grantResults, and if either is denied no PDF is made
        // and nothing is shown.
        if (requestCode == 1 && hasWritePermission() && hasReadPermission()) {
            generatePdf();
        }
    }

    private boolean hasWritePermission() {

        // Returns true only when the permission state equals PERMISSION_GRANTED.
        int writePermissionState = android.support.v4.content.ContextCompat.checkSelfPermission(InvoiceActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (writePermissionState == PackageManager.PERMISSION_GRANTED)
            return true;
        else
            return false;
    }

    private boolean hasReadPermission() {

        // Same check as hasWritePermission, for read access.
        int readPermissionState = android.support.v4.content.ContextCompat.checkSelfPermission(InvoiceActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (readPermissionState == PackageManager.PERMISSION_GRANTED)
            return true;
        else
            return false;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button opens the main category screen and finishes this one, so it leaves
                // the back stack.
                startActivity(new Intent(this, MainCategoryActivity.class));
                this.finish();
                break;
        }
        // super still runs for every item, including home, after the switch.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called and finish is not called, so this activity stays under the newly
        // started main category screen.
        startActivity(new Intent(this, MainCategoryActivity.class));
    }

    public void setupRecyclerView() {
        itemList = findViewById(R.id.recycler_view_invoice);
        // The item list is the static SplashScreenActivity.orderedItems filled elsewhere, so the
        // rows show whatever it holds when this runs.
        itemAdapter = new InvoiceItemAdapter(SplashScreenActivity.orderedItems , this);
        layoutManager = new LinearLayoutManager(this);
        itemList.setLayoutManager(layoutManager);
        // The list size is not expected to change the RecyclerView's own dimensions, which lets it
        // skip re-measuring when items change.
        itemList.setHasFixedSize(true);
        itemList.setAdapter(itemAdapter);
    }

    public void setupTotals(){
        textViewTotalItem.setText(foodItemSize);
        textViewTotalBill.setText(totalFoodPrice);
        textViewTotalVat.setText(totalVat);
        textViewTotalDiscount.setText(totalDiscount);
        textViewServiceCharge.setText(serviceCharge);
        textViewGrandTotal.setText(grandTotal);

        // Float.valueOf throws on null or non-numeric text. Math.round then rounds half up to an
        // int, so 249.5 becomes 250 and 249.4 becomes 249 before conversion to words.
        grandTotalAmount = Float.valueOf(grandTotal);
        amountToWords.convert(Math.round(grandTotalAmount));
    }

    @Override
    public void showPriceInWords(String word) {
        // The words are kept for the PDF's "In Word" line as well as being shown on screen.
        priceInWords = word;

        textViewPriceInWord.setText(word);
    }

    public void generatePdf(){

        // datePdf has minute resolution and only names the file, while dateInvoice goes inside the
        // document.
        String datePdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Calendar.getInstance().getTime());
        String dateInvoice = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());

        try {

            // The timestamp and transaction id are joined with no separator. Two taps in the same
            // minute for the same transaction therefore map to the same file.
            String path = pdfDirectory + "/" + datePdf+transactionId+".pdf";
            File filePdf = new File(path);
            // Creates the storage folder and any missing parents. It is a no-op when they already
            // exist.
            filePdf.getParentFile().mkdirs();
            // An existing file at this path is never overwritten; the else branch only reports it.
            // Because the empty file is created before any writing, a failure later in this block
            // also leaves a file here for later taps in the same minute.
            if(!filePdf.exists()){
                filePdf.createNewFile();

                Font fontTitle = new Font(Font.FontFamily.TIMES_ROMAN, 12f, Font.BOLD, new BaseColor(0, 0, 0));
                Font fontText = new Font(Font.FontFamily.TIMES_ROMAN, 12f);

                Document document = new Document();

                // The writer must be attached before open, because iText starts writing content
                // only after the document is opened with a listener in place.
                PdfWriter.getInstance(document, new FileOutputStream(filePdf.getAbsoluteFile()));

                document.open();

                Paragraph paragraph1 = new Paragraph("Yummy Restaurant\n");
                paragraph1.setAlignment(Paragraph.ALIGN_CENTER);
                document.add(paragraph1);

                Paragraph paragraph2 = new Paragraph("Put your address here\n");
                paragraph2.setAlignment(Paragraph.ALIGN_CENTER);
                document.add(paragraph2);

                Paragraph paragraph3 = new Paragraph("---------------------------------------------------------\n");
                paragraph3.setAlignment(Paragraph.ALIGN_CENTER);
                document.add(paragraph3);

                Paragraph paragraph4 = new Paragraph("Invoice ID : "+transactionId+"\n");
                document.add(paragraph4);

                Paragraph paragraph5 = new Paragraph("Invoice Date : "+dateInvoice+"\n");
                document.add(paragraph5);

                Paragraph paragraph6 = new Paragraph("Vat Reg. # : Put your reg no. here\n\n");
                document.add(paragraph6);

                Paragraph paragraph7 = new Paragraph("---------------------------------------------------------\n");
                document.add(paragraph7);

                Paragraph paragraph8 = new Paragraph("Description                               |   Amount\n");
                document.add(paragraph8);

                Paragraph paragraph9 = new Paragraph("----------------------------------------------------------\n");
                document.add(paragraph9);

                Paragraph paragraph10 = new Paragraph("Total Bill: ------------------------------  "+totalFoodPrice+"\n");
                document.add(paragraph10);

                Paragraph paragraph11 = new Paragraph("Total Vat: ------------------------------  "+totalVat+"\n");
                document.add(paragraph11);

                Paragraph paragraph12 = new Paragraph("Total Discount: ----------------------- "+totalDiscount+"\n");
                document.add(paragraph12);

                Paragraph paragraph13 = new Paragraph("Service Charge: ----------------------- "+serviceCharge+"\n");
                document.add(paragraph13);

                Paragraph paragraph14 = new Paragraph("----------------------------------------------------------\n");
                document.add(paragraph14);

                Paragraph paragraph15 = new Paragraph("Grand Total: ------------------------------ "+grandTotal+"\n");
                document.add(paragraph15);

                Paragraph paragraph16 = new Paragraph("-------------------------------------------------------------\n");
                document.add(paragraph16);

                Paragraph paragraph17 = new Paragraph("In Word: "+priceInWords+"\n");
                document.add(paragraph17);

                Paragraph paragraph18 = new Paragraph("--------------------------------------------------------------\n\n");
                document.add(paragraph18);

                Paragraph paragraph19 = new Paragraph("Thanks for being ouy guest.\n");
                paragraph19.setAlignment(Paragraph.ALIGN_CENTER);
                document.add(paragraph19);

                Paragraph paragraph20 = new Paragraph("Have a nice day.\n");
                paragraph20.setAlignment(Paragraph.ALIGN_CENTER);
                document.add(paragraph20);

                Paragraph paragraph21 = new Paragraph("---------------------------------------------------------\n");
                paragraph21.setAlignment(Paragraph.ALIGN_CENTER);
                document.add(paragraph21);

                // Closing the document flushes the PDF and closes the file stream. Without it the
                // file stays incomplete.
                document.close();

                Toast.makeText(InvoiceActivity.this,"Pdf Created" + path, Toast.LENGTH_SHORT).show();
                // After a successful write the main category screen opens, but this activity is
                // not finished.
                startActivity(new Intent(this, MainCategoryActivity.class));
            }else{

                Toast.makeText(InvoiceActivity.this,"Pdf already Created!", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("erroessss",""+e.toString());

            Toast.makeText(InvoiceActivity.this,"Pdf not Created", Toast.LENGTH_SHORT).show();
        }catch (DocumentException e) {
            e.printStackTrace();
            Log.d("erroessdddddss",""+e.toString());

            Toast.makeText(InvoiceActivity.this,"Pdf notCreated", Toast.LENGTH_SHORT).show();

        }
    }
}
