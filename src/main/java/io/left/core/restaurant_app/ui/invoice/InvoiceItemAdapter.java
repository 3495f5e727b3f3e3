/*
 * Shows one invoice row per ordered item, with serial number, name, price, VAT, discount, quantity
 * and subtotal. Each MenuItem2 carries these values as strings in reused fields: category is
 * parsed as the price, image as the quantity, and option1 and option2 as VAT and discount
 * percentages. The RecyclerView callbacks delegate to createItemViewHolder and bindItemViewHolder,
 * and the view holder looks up its seven text views once. VAT and discount are computed per row at
 * bind time from price, quantity and percentage, while the subtotal is shown as stored.
 */
package io.left.core.restaurant_app.ui.invoice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.left.core.restaurant_app.menu.MenuItem2;
import io.left.core.restaurant_app.ui.cart_page.CartActivity;

import java.util.ArrayList;

import uk.co.ribot.androidboilerplate.R;

public class InvoiceItemAdapter extends RecyclerView.Adapter {
    private Context context;

    ArrayList<MenuItem2> items = new ArrayList<>();
    CartActivity cartActivity;

    public InvoiceItemAdapter(ArrayList<MenuItem2> items , Context context){
        // The list reference passed in replaces the default empty list, and getItemCount reads its
        // size. A null argument therefore makes getItemCount throw.
        this.items = items;
        this.context = context;
        cartActivity = new CartActivity();
    }

    public InvoiceItemViewHolder createItemViewHolder(ViewGroup viewGroup, int i){
        // A null parent means the row root's layout parameters from XML are not applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_invoice,null);

        return new InvoiceItemViewHolder(view);
    }

    public void bindItemViewHolder(InvoiceItemViewHolder holder, final int position){

        // Each of these strings must parse as a number. Non-numeric text throws
        // NumberFormatException, and the image field must be an integer.
        float vat = calculateVat(Float.parseFloat(items.get(position).getCategory()),Integer.parseInt(items.get(position).getImage()),Float.parseFloat(items.get(position).getOption1()));
        float discount = calculateDiscount(Float.parseFloat(items.get(position).getCategory()),Integer.parseInt(items.get(position).getImage()),Float.parseFloat(items.get(position).getOption2()));


        // Serial numbers are shown one-based, so position 0 appears as 1.
        holder.serialNumberView.setText(Integer.toString(position+1));
        holder.foodNameView.setText(items.get(position).getName());
        holder.priceView.setText(items.get(position).getCategory());
        // Float.toString prints a whole result with a trailing ".0", so 12 shows as 12.0.
        holder.vatView.setText(Float.toString(vat));
        holder.discountView.setText(Float.toString(discount));
        holder.qtyView.setText(items.get(position).getImage());

        // The subtotal is shown as stored and is not computed from price, VAT or discount here.
        holder.subTotalView.setText(items.get(position).getExtra());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, because every row uses the same layout.
        return createItemViewHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates InvoiceItemViewHolder.
        bindItemViewHolder((InvoiceItemViewHolder) holder, position);
    }

    public class InvoiceItemViewHolder extends RecyclerView.ViewHolder{
        TextView serialNumberView;
        TextView foodNameView;
        TextView priceView;
        TextView vatView;
        TextView discountView;
        TextView qtyView;
        TextView subTotalView;

        public InvoiceItemViewHolder(View itemView) {
            super(itemView);

            // The lookups run once per holder, so binding a recycled row does no view searches.
            serialNumberView = itemView.findViewById(R.id.text_view_invoice_serial_number);
            foodNameView = itemView.findViewById(R.id.text_view_invoice_food_name);
            priceView = itemView.findViewById(R.id.text_view_invoice_food_price);
            vatView = itemView.findViewById(R.id.text_view_invoice_food_vat);
            discountView = itemView.findViewById(R.id.text_view_invoice_food_discount);
            qtyView = itemView.findViewById(R.id.text_view_invoice_food_qty);
            subTotalView = itemView.findViewById(R.id.text_view_invoice_food_sub_total);
        }
    }

    public float calculateVat(float price, int count, float vat){
        // The percentage is applied to price times quantity. For example, price 120, quantity 2
        // and VAT 5 give 240 × 5 / 100 = 12.0.
        float all = price * count;

        float calculatedVat = (all * vat)/100;

        return calculatedVat;
    }

    public float calculateDiscount(float price, int count, float discount){
        // Same formula as calculateVat. For example, price 120, quantity 2 and discount 10 give
        // 240 × 10 / 100 = 24.0.
        float all = price * count;

        float calculatedDiscount = (all * discount)/100;

        return calculatedDiscount;
    }
}
