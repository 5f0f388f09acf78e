/*
 * Shows the products that match a load value passed in as a fragment argument. onCreate reads the
 * value and uses 0 when there are no arguments. onCreateView inflates the layout, builds two
 * callbacks and then starts GetProductsTask under a cancellable progress dialog. When the task
 * reports back, the result callback writes a summary in daN for a French locale and in lbf
 * otherwise, then either fills the list through ProduitsAdapter or shows the empty-data text. The
 * adapter's callback opens a product's URL with an ACTION_VIEW intent.
 */
package cmsb.cmsbcalculs.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cmsb.cmsbcalculs.MainActivity;
import cmsb.cmsbcalculs.R;
import cmsb.cmsbcalculs.adapters.ProduitsAdapter;
import cmsb.cmsbcalculs.asynctasks.GetProductsTask;
import cmsb.cmsbcalculs.asynctasks.IProductsResTaskCompleted;
import cmsb.cmsbcalculs.classes.Produit;

import java.util.ArrayList;
import java.util.Locale;

public class Resultats extends Fragment {

    /**
     * Host activity, cast in setVars; the cast throws if the fragment is attached to any other
     * activity.
     */
    MainActivity ma;

    ListView lvProduits;
    TextView tvResults;
    TextView tvResultsCharge;
    View layout;
    TextView tvEmptyData;
    private ProgressDialog pdial;

    IProductsResTaskCompleted iProductsResTaskCompleted;
    ProduitsAdapter.ProduitsAdapterCallback produitsAdapterCallback;

    private static final String RESULTAT = "Resultat";
    /**
     * Load value that drives both the query and the summary; 0 hides the charge label and drops
     * the leading part of the summary.
     */
    private int resultat;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment Resultats.
     */
    public static Resultats newInstance(int resultat) {
        // Passing the value through arguments lets it survive the framework recreating the
        // fragment through the empty constructor.
        Resultats fragment = new Resultats();
        Bundle args = new Bundle();
        args.putInt(RESULTAT, resultat);
        fragment.setArguments(args);
        return fragment;
    }

    public Resultats() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.resultat = getArguments().getInt(RESULTAT);
        }
        else {
            this.resultat = 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Order matters: setListeners must build iProductsResTaskCompleted before setData hands it
        // to the task, and setViews must run before the callback touches any view.
        setVars();
        setViews(inflater, container);
        setListeners();
        setData();

        return layout;
    }

    private void setVars() {
        ma = ((MainActivity)getActivity());
        ma.setToolbarText(R.string.resultats_top_text);
    }

    private void setViews(LayoutInflater inflater, ViewGroup container) {
        layout = inflater.inflate(R.layout.fragment_resultats, container, false);
        lvProduits = (ListView)layout.findViewById(R.id.lvProduits);
        tvResults = (TextView)layout.findViewById(R.id.tvResults);
        tvResultsCharge = (TextView)layout.findViewById(R.id.tvResultsCharge);
        tvEmptyData = (TextView)layout.findViewById(R.id.tvEmptyData);
    }

    private void setListeners() {
        produitsAdapterCallback = new ProduitsAdapter.ProduitsAdapterCallback() {
            @Override
            public void btnVoirClick(String url) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        };

        iProductsResTaskCompleted = new IProductsResTaskCompleted() {
            @Override
            public void onIProductsResTaskCompleted(ArrayList<Produit> produits) {
                // pdial is created in setData before the task starts, so it is set here; the
                // dialog can also be cancelled by the user, and dismiss still runs. A fragment the
                // user has left by then shows nothing.
                pdial.dismiss();
                if (!isAdded())
                    return;

                String resultText;
                // Only a French locale gets daN; every other language, "en" included, falls into
                // the lbf branch. Example: resultat 150 with 3 products in French gives title0 + "
                // 150 daN. " + title1 + " 3 " + title2. With 1 product, title21 replaces title2,
                // and with none the product part is empty.
                switch (Locale.getDefault().getLanguage()) {
                    case "fr":
                        resultText =
                                (resultat>0 ? (getString(R.string.resultats_title0) + " " + resultat + " daN. ") : "") +
                                        (produits.size() > 1 ? (getString(R.string.resultats_title1) + " " + produits.size() + " " + getString(R.string.resultats_title2)) : (produits.size() == 1 ? (getString(R.string.resultats_title1) + " " + produits.size() + " " + getString(R.string.resultats_title21)) : ""));
                        tvResults.setText(resultText);
                        tvResultsCharge.setText(resultat + " daN");
                        break;

                    case "en":
                    default:
                        resultText =
                                (resultat>0 ? (getString(R.string.resultats_title0) + " " + resultat + " lbf. ") : "") +
                                        (produits.size() > 1 ? (getString(R.string.resultats_title1) + " " + produits.size() + " " + getString(R.string.resultats_title2)) : (produits.size() == 1 ? (getString(R.string.resultats_title1) + " " + produits.size() + " " + getString(R.string.resultats_title21)) : ""));
                        tvResults.setText(resultText);
                        tvResultsCharge.setText(resultat + " lbf");
                        break;
                }


                // An empty list hides the summary, the list and the charge, and shows only
                // tvEmptyData.
                if (produits.size() > 0) {
                    ProduitsAdapter adapter = new ProduitsAdapter(ma.getApplicationContext(),
                            produits);
                    adapter.setCallback(produitsAdapterCallback);
                    lvProduits.setAdapter(adapter);

                    tvEmptyData.setVisibility(ListView.GONE);
                    lvProduits.setVisibility(ListView.VISIBLE);
                    tvResults.setVisibility(TextView.VISIBLE);
                    // The charge label appears only for a positive load.
                    tvResultsCharge.setVisibility(resultat>0 ? TextView.VISIBLE:TextView.GONE);
                }
                else {
                    tvResults.setVisibility(TextView.GONE);
                    lvProduits.setVisibility(ListView.GONE);
                    tvResultsCharge.setVisibility(TextView.GONE);
                    tvEmptyData.setVisibility(TextView.VISIBLE);
                }
            }
        };
    }

    private void setData() {
        // The last true lets the user cancel the dialog; the task keeps running either way, and
        // its callback does nothing once the fragment is detached.
        pdial = ProgressDialog.show(getActivity(), "", getString(R.string.login_inscription),
                true, true);
        // The task receives the activity, the application context, the load value and the
        // callback, which it calls with the product list.
        GetProductsTask task = new GetProductsTask(ma, ma.getApplicationContext(),
                resultat, iProductsResTaskCompleted);
        task.execute();
    }

}
