/*
 * Binds a list of Cart entries to invoice rows in a RecyclerView. Each holder caches seven
 * TextViews from row_invoice. Binding parses the entry's price, quantity, VAT and discount
 * strings, and computes per-line VAT and discount amounts as percentages of price times quantity.
 * The serial number is the 1-based position, while the subtotal is shown as stored rather than
 * recomputed.
 */
package io.left.core.restaurant_app.ui.invoice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.left.core.restaurant_app.data.local.cart.Cart;
import io.left.core.restaurant_app.ui.cart_page.CartActivity;
import io.left.core.util.R;

import java.util.ArrayList;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.RecyclerViewHolder> {

    /**
     * The constructor replaces this list with the caller's own list, so the adapter reads that
     * same list and not a copy.
     */
    ArrayList<Cart> carts = new ArrayList<>();
    private Context mContext;
    CartActivity cartActivity;


    public InvoiceAdapter(ArrayList<Cart> carts,Context mContext) {
        this.carts = carts;
        this.mContext = mContext;
        cartActivity = new CartActivity();

    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder{
        TextView textViewFoodSerialNo;
        TextView txtFoodName;
        TextView txtFoodPrice;
        TextView textViewVat;
        TextView textViewDiscount;
        TextView textViewQty;
        TextView textViewSubTotal;



        public RecyclerViewHolder(View view){
            super(view);

            textViewFoodSerialNo =  view.findViewById(R.id.text_view_invoice_serial_number);
            txtFoodName = view.findViewById(R.id.text_view_invoice_food_name);
            txtFoodPrice =  view.findViewById(R.id.text_view_invoice_food_price);
            textViewVat = view.findViewById(R.id.text_view_invoice_food_vat);
            textViewDiscount = view.findViewById(R.id.text_view_invoice_food_discount);
            textViewQty = view.findViewById(R.id.text_view_invoice_food_qty);
            textViewSubTotal = view.findViewById(R.id.text_view_invoice_food_sub_total);


        }

    }

    @Override
    public InvoiceAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_invoice,null);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view) ;
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(InvoiceAdapter.RecyclerViewHolder holder, int position) {

        // Each parse throws NumberFormatException if its string is not numeric, including an empty
        // string. For example, price "10.00", quantity "2" and VAT "5" give 1.0.
        float foodVat = calculateVat(Float.parseFloat(carts.get(position).getPrice()),
                Integer.parseInt(carts.get(position).getItemQty()),Float.parseFloat(carts.get(position).getFoodVat()));

        float foodDiscount = calculateDiscount(Float.parseFloat(carts.get(position).getPrice()),
                Integer.parseInt(carts.get(position).getItemQty()),Float.parseFloat(carts.get(position).getFoodDiscount()));

        // Adding 1 turns the zero-based adapter position into a 1-based serial number, so the
        // first row shows "1".
        holder.textViewFoodSerialNo.setText(Integer.toString(position + 1));
        holder.txtFoodName.setText(carts.get(position).getFoodName());
        holder.txtFoodPrice.setText(carts.get(position).getPrice());
        holder.textViewVat.setText(Float.toString(foodVat));
        holder.textViewDiscount.setText(Float.toString(foodDiscount));
        holder.textViewQty.setText(carts.get(position).getItemQty());
        // The subtotal comes straight from the Cart string; the VAT and discount computed above do
        // not change it.
        holder.textViewSubTotal.setText(carts.get(position).getFoodSubTotalPrice());


    }

    @Override
    public int getItemCount() {
        return carts.size();
    }

    /**
     * Treats vat as a percentage of the line total qty × price. For example, price 12.5, qty 2 and
     * vat 10 give 25 × 10 / 100 = 2.5.
     */
    public float calculateVat(float price,int qty,float vat){

        float vatEstimation  = ((qty * price * vat )/100.00F);

        return vatEstimation;

    }

    /**
     * Uses the same formula as calculateVat but with the discount percentage. For example, price
     * 20, qty 3 and discount 5 give 60 × 5 / 100 = 3.0.
     */
    public float calculateDiscount(float price,int qty,float discount){

        float discountEstimation  = ((qty * price * discount )/100.00F);

        return discountEstimation;
    }


}
