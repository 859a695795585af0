/*
 * Backs the router list with a brand filter. mData holds every router, mDataFiltered holds the
 * ones shown, and both start as the same list passed to the constructor. getCount and getView read
 * only mDataFiltered. Each query builds a new list, and publishResults replaces mDataFiltered with
 * it and notifies the list; the adapter itself never changes mData.
 */
package valbevik.wifirouterstg.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import valbevik.wifirouterstg.R;
import valbevik.wifirouterstg.Uc.Wifipwd_Router;

public class Wifipwd_AllRouterAdapter extends BaseAdapter implements Filterable {

    private List<Wifipwd_Router> mData;
    private final Activity context;
    private LayoutInflater mLayoutInflater;

    public Wifipwd_AllRouterAdapter(Activity context, ArrayList<Wifipwd_Router> data) {

        this.context = context;
        mData = data;
        this.mDataFiltered = data;
        mLayoutInflater = LayoutInflater.from(context);

    }

    @Override

    public int getCount() {
        return mDataFiltered.size();
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply the row position in the filtered list.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {


        LayoutInflater inflater = context.getLayoutInflater();
        View listViewItem = inflater.inflate(R.layout.all_router_adapter, null, true);

        TextView txtModel = listViewItem.findViewById(R.id.txt2);
        TextView txtUsername = listViewItem.findViewById(R.id.txt3);
        TextView txtPassword = listViewItem.findViewById(R.id.txt4);
        TextView txtBrand = listViewItem.findViewById(R.id.txt1);

        txtBrand.setText(mDataFiltered.get(position).getBrand());
        txtModel.setText(mDataFiltered.get(position).getModel());
        txtUsername.setText(mDataFiltered.get(position).getUsername());
        txtPassword.setText(mDataFiltered.get(position).getPassword());

        return listViewItem;
    }

    /**
     * The routers currently shown; it is reassigned on every published filter result, so row
     * positions refer to this list and not to mData.
     */
    private List<Wifipwd_Router> mDataFiltered;

    // One filter for every keystroke, so a newer request cancels or follows the older ones.
    private final Filter filter = new filters();

    @Override
    public Filter getFilter() {
        return filter;
    }

    class filters extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            FilterResults filterResults = new FilterResults();
            // If there's nothing to filter on, return the original data for your list
            if(charSequence == null || charSequence.length() == 0)
            {
                filterResults.values = mData;
                filterResults.count = mData.size();

            }
            else
            {
                String filterPattern = charSequence.toString().toUpperCase();

                List<Wifipwd_Router> filteredList = new ArrayList<Wifipwd_Router>();

                for(Wifipwd_Router data : mData)
                {
                    // Matching is a case-insensitive prefix test on brand only, done by
                    // upper-casing both sides: the query "ab" becomes "AB" and keeps brand "Abcd"
                    // but drops "Cabd".
                    if ((data.getBrand().toUpperCase()).startsWith(filterPattern))
                    {
                        filteredList.add(data);
                    }
                }

                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // Runs on the main thread after performFiltering, so the list swap and refresh happen
            // where the view can be updated.
            mDataFiltered = (ArrayList<Wifipwd_Router>) results.values;
            notifyDataSetChanged();
        }
    }




}
