/*
 * Works in two steps on a worker thread. First it writes each entry of produits.json into Realm
 * with copyToRealmOrUpdate, which updates an object whose primary key is already stored. It then
 * queries Realm with filters taken from the shared preferences and from the load passed in, and
 * copies the matches into a plain list. onPostExecute hands that list to the listener on the main
 * thread.
 */
package cmsb.cmsbcalculs.asynctasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cmsb.cmsbcalculs.MainActivity;
import cmsb.cmsbcalculs.R;
import cmsb.cmsbcalculs.classes.Produit;
import cmsb.cmsbcalculs.utils.Fonctions;
import cmsb.cmsbcalculs.utils.SharedPrefsUtils;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the product table of the assets into Realm, then picks the products that fit the stored
 * boat and product type and, when a load is given, that bear at least that load.
 */
public class GetProductsTask extends AsyncTask<Void, String, Void> {

    private String TAG = "**GetProductsTask**";

    IProductsResTaskCompleted listener;

    private MainActivity ma;
    private Context context;
    /**
     * The minimum working load asked for, in daN for French and in lbf otherwise; zero or less
     * means no load filter.
     */
    private int resultat;

    private ArrayList<Produit> produits = new ArrayList<>();

    public GetProductsTask(MainActivity ma, Context c, int resultat, IProductsResTaskCompleted listener) {

        this.listener = listener;

        this.ma = ma;
        context = c;
        this.resultat = resultat;

    }

    @Override
    protected Void doInBackground(Void... params) {
        Realm realm = Realm.getInstance(context);
        try {
            JSONObject json = new JSONObject(Fonctions.getStringFromAssetsFile("produits.json", ma));

            realm.beginTransaction();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                realm.copyToRealmOrUpdate(new Produit(json.getJSONObject(key), key));
            }
            realm.commitTransaction();
        } catch (JSONException e) {
            Log.e(TAG, "produits.json: " + e.getMessage());
        }

        // Lengths and loads are kept in metres and daN for French, in feet and lbf otherwise.
        boolean francais = Locale.getDefault().getLanguage().equals("fr");
        String typeBateau = SharedPrefsUtils.getPref(context, context.getString(R.string.shared_bateau1));

        RealmQuery<Produit> query = realm.where(Produit.class)
                .equalTo("typeDeProduit", SharedPrefsUtils.getPref(context, context.getString(R.string.shared_type_prod)))
                .equalTo("typeDeBateau", typeBateau);
        // A stored boat type of "0" is matched on the navigation programme. Any other value is
        // matched on the stored length, in metres or feet by language.
        if (typeBateau.equals("0"))
            query.equalTo("programmeDeNavigation", SharedPrefsUtils.getPref(context, context.getString(R.string.shared_navigation1)));
        else
            query.equalTo(francais ? "longueurMe" : "longueurFt", SharedPrefsUtils.getPref(context, context.getString(R.string.shared_longueur1)));
        // For example, resultat 500 under French keeps only products whose chargeDeTravailDan is
        // 500 or more.
        if (resultat > 0)
            query.greaterThanOrEqualTo(francais ? "chargeDeTravailDan" : "chargeDeTravailLbf", resultat);

        // Copies leave the Realm's thread with the list, so they are plain objects.
        for (Produit p : query.findAll()) {
            produits.add(new Produit(p.getItemNo(), p.getTypeDeProduit(), p.getTypeDeBateau(),
                    p.getNomDuProduit(), p.getProgrammeDeNavigation(), p.getLongueurMe(), p.getLongueurFt(),
                    p.getDiametre(), p.getChargeDeTravailDan(), p.getChargeDeTravailLbf(), p.getChargeDeRuptureDan(),
                    p.getChargeDeRuptureLbf(), p.getVisuel(), p.getUrl(), p.getUtilisationFR(), p.getCableFR(),
                    p.getAmeFR(), p.getGaineFR(), p.getUtilisationEN(), p.getCableEN(), p.getAmeEN(), p.getGaineEN()));
        }
        // Closing comes after the copy loop, since the results of findAll can no longer be read
        // once the Realm is closed.
        realm.close();

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {

        // Runs on the main thread; the list is empty when no product matches.
        listener.onIProductsResTaskCompleted(produits);

    }
}
