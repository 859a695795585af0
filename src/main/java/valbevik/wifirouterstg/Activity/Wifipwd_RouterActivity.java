/*
 * Lists router login details and filters them by brand as the user types, with a banner ad above
 * the list. onCreate loads the ad first, then builds allData from resources: each entry of the
 * routersData typed array names a string array, and the first four strings of that array form one
 * Wifipwd_Router. The list goes to Wifipwd_AllRouterAdapter, and the search watcher forwards each
 * text change to that adapter's filter.
 */
package valbevik.wifirouterstg.Activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

import valbevik.wifirouterstg.Adapter.Wifipwd_AllRouterAdapter;
import valbevik.wifirouterstg.R;
import valbevik.wifirouterstg.Uc.Wifipwd_Router;

public class Wifipwd_RouterActivity extends AppCompatActivity {


    ArrayList<Wifipwd_Router> allData = new ArrayList<Wifipwd_Router>();
   public Wifipwd_AllRouterAdapter listAdapter;
    ListView allRouterData;
    EditText etSearch;
    private TypedArray routersData;
    private AdView adViewbanner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_router);
        showfbbanner();

        allRouterData = findViewById(R.id.allRouterData);
        etSearch=findViewById(R.id.etSearch);


        routersData=getResources().obtainTypedArray(R.array.routersData);
        final int length=routersData.length();
        String[][] routers=new String[length][];
        for(int i=0;i<length;i++){
            int id=routersData.getResourceId(i,0);
            // A zero id means the entry is not a resource reference, so it shows an error toast
            // and is skipped; allData can therefore hold fewer routers than the typed array has
            // entries.
            if(id>0){
                routers[i]=getResources().getStringArray(id);
                allData.add(new Wifipwd_Router(routers[i][0],routers[i][1],routers[i][2],routers[i][3]));
            }else {
                Toast.makeText(Wifipwd_RouterActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        }
        // The typed array must be recycled once it has been read, and it is not used after this
        // point.
        routersData.recycle();
        listAdapter = new Wifipwd_AllRouterAdapter(this, allData);

        allRouterData.setAdapter(listAdapter);
        // The search box below drives the filter through the adapter, so listAdapter has to
        // be assigned before any text is typed.
        allRouterData.setTextFilterEnabled(true);

        etSearch.addTextChangedListener(new search());
    }

    class search implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            // Filtering runs asynchronously; the adapter swaps in the results and refreshes the
            // list when they are published.
            listAdapter.getFilter().filter(s);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    private void showfbbanner() {
        adViewbanner = new AdView(this, getString(R.string.banner_ad_fb), AdSize.BANNER_HEIGHT_50);
        LinearLayout ll = findViewById(R.id.banner_container);

        ll.addView(adViewbanner);
        // Request an ad
        adViewbanner.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner created in showfbbanner, which onCreate calls before anything else,
        // so adViewbanner is set by now.
        adViewbanner.destroy();
        super.onDestroy();
    }

    public void back2(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
