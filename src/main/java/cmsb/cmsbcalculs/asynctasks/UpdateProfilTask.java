/*
 * Sends the user's edited profile to a SOAP web service on a background thread and passes the
 * server's reply text back to a listener on the UI thread. The constructor stores the profile
 * strings and loads six boat-length labels from resources. doInBackground builds an ordered list
 * of named string parameters, mixing those values with ones read through SharedPrefsUtils (contact
 * number, boat type, navigation programme, boat length), then calls WSCall.requete. The reply, or
 * an error text when it is null, goes into res, which onPostExecute hands to the listener once the
 * background work has finished.
 */
package cmsb.cmsbcalculs.asynctasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cmsb.cmsbcalculs.R;
import cmsb.cmsbcalculs.utils.SharedPrefsUtils;
import cmsb.cmsbcalculs.ws.WSCall;

import java.util.ArrayList;
import java.util.Locale;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

public class UpdateProfilTask extends AsyncTask<Void, String, Void> {

    private String TAG = "**UpdateProfilTask**";

    /**
     * Called directly in onPostExecute with no null check, so a listener must be supplied.
     */
    IStringResTaskCompleted listener;

    private Context context;
    private String nom;
    private String prenom;
    private String adresse;
    private String codepostal;
    private String ville;
    private String pays;

    /**
     * The position in this list is what gets sent for the boat length, so its order must match the
     * server's numbering.
     */
    private ArrayList<String> longueurs;

    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask runs the second only after
     * the first returns.
     */
    private String res;

    /**
     * adresse must not be null, because doInBackground calls length() on it; the context serves
     * both string resources and preferences.
     */
    public UpdateProfilTask(Context c, String nom, String prenom,
                            String adresse, String codepostal, String ville, String pays, IStringResTaskCompleted listener) {

        this.listener = listener;

        context = c;
        this.nom = nom;
        this.prenom = prenom;
        this.adresse = adresse;
        this.codepostal = codepostal;
        this.ville = ville;
        this.pays = pays;

        // Filled in resource order 0 to 5, giving server indices 1 to 6.
        longueurs = new ArrayList<String>();
        longueurs.add(context.getString(R.string.spec_bateau_longueur_0));
        longueurs.add(context.getString(R.string.spec_bateau_longueur_1));
        longueurs.add(context.getString(R.string.spec_bateau_longueur_2));
        longueurs.add(context.getString(R.string.spec_bateau_longueur_3));
        longueurs.add(context.getString(R.string.spec_bateau_longueur_4));
        longueurs.add(context.getString(R.string.spec_bateau_longueur_5));

    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Void doInBackground(Void... params) {
        ArrayList<PropertyInfo> requestParams = new ArrayList<PropertyInfo>();


        // The contact number is read from preferences, not passed in, so a contact must already be
        // saved before this task runs.
        PropertyInfo paramCT = new PropertyInfo();
        paramCT.setName("noContact");
        paramCT.setValue(SharedPrefsUtils.getPref(context, context.getString(R.string.shared_contact)));
        paramCT.setType(String.class);
        requestParams.add(paramCT);

        PropertyInfo paramN = new PropertyInfo();
        paramN.setName("nom");
        paramN.setValue(nom);
        paramN.setType(String.class);
        requestParams.add(paramN);

        PropertyInfo paramP = new PropertyInfo();
        paramP.setName("prenom");
        paramP.setValue(prenom);
        paramP.setType(String.class);
        requestParams.add(paramP);



        // Example: a 120-character address gives ad1 as 49 characters and ad2 as the next 50, and
        // the last 21 are dropped; a 30-character address goes whole into ad1.
        int lgAd = this.adresse.length();

        // The address is split into two fields: characters 0-48 and 49-98
        String ad1 = this.adresse.substring(0, lgAd > 49 ? 49 : lgAd);
        // ad2 is empty whenever the address is 49 characters or shorter.
        String ad2 = lgAd > 49 ? this.adresse.substring(49, (lgAd > 99 ? 99 : lgAd)) : "";

        PropertyInfo paramA1 = new PropertyInfo();
        paramA1.setName("adresse1");
        paramA1.setValue(ad1);
        paramA1.setType(String.class);
        requestParams.add(paramA1);

        PropertyInfo paramA2 = new PropertyInfo();
        paramA2.setName("adresse2");
        paramA2.setValue(ad2);
        paramA2.setType(String.class);
        requestParams.add(paramA2);


        PropertyInfo paramCP = new PropertyInfo();
        paramCP.setName("codepostal");
        paramCP.setValue(codepostal);
        paramCP.setType(String.class);
        requestParams.add(paramCP);

        PropertyInfo paramV = new PropertyInfo();
        paramV.setName("ville");
        paramV.setValue(ville);
        paramV.setType(String.class);
        requestParams.add(paramV);

        PropertyInfo paramP2 = new PropertyInfo();
        paramP2.setName("pays");
        paramP2.setValue(pays);
        paramP2.setType(String.class);
        requestParams.add(paramP2);



        // Only French is kept as is; every other device language, such as "de", is sent as "en".
        String locale = Locale.getDefault().getLanguage();
        String language = "en";
        switch (locale) {
            case "fr":
                language = "fr";
                break;
            case "en":
                language = "en";
                break;
            default:
                language = "en";
                break;
        }

        PropertyInfo paramL = new PropertyInfo();
        paramL.setName("codelangue");
        paramL.setValue(language);
        paramL.setType(String.class);
        requestParams.add(paramL);


        PropertyInfo paramA = new PropertyInfo();
        paramA.setName("typebateau");
        // The boat type is sent as the raw stored string, with no mapping.
        paramA.setValue(SharedPrefsUtils.getPref(context, context.getString(R.string.shared_bateau)));
        paramA.setType(String.class);
        requestParams.add(paramA);

        // The stored navigation choice is 0-based and the server gets it 1-based, so a stored "2"
        // is sent as "3"; parseInt throws if the stored value is not an integer string.
        int progNav = Integer.parseInt(SharedPrefsUtils.getPref(context, context.getString(R.string.shared_navigation)));
        PropertyInfo paramN2 = new PropertyInfo();
        paramN2.setName("prognavigation");
        paramN2.setValue((progNav + 1) + "");
        paramN2.setType(String.class);
        requestParams.add(paramN2);


        // Server expects the 1-based index of the boat length, or "0" if unknown
        String longBateau = SharedPrefsUtils.getPref(context, context.getString(R.string.shared_longueur));
        // Example: a stored length equal to the third label gives "3", and a length matching no
        // label stays "0"; equals is called on the stored value, so it must not be null.
        String indLong = "0";
        for (int i = 0; i < longueurs.size(); i += 1) {
            if (longBateau.equals(longueurs.get(i))) {
                indLong = (i + 1) + "";
                break;
            }
        }
        PropertyInfo paramL2 = new PropertyInfo();
        paramL2.setName("longueur");
        paramL2.setValue(indLong);
        paramL2.setType(String.class);
        requestParams.add(paramL2);

        // Blocking SOAP call to method updateContactApp of contract Ilogin, which is why it runs
        // off the UI thread.
        SoapPrimitive response = WSCall.requete("http://ws.ropes.example:90/login.svc", "Ilogin", "updateContactApp", requestParams);
        Log.i(TAG, "res=" + response);

        if (response != null) {
            res = response.toString();
        } else {
            // A null response becomes the text "Error:\nresponse:null", so the listener always
            // receives a non-null string.
            res = "Error:\n";
            res += "response:" + response;
        }

        // Nothing is returned through the AsyncTask result; the outcome travels in res.
        return null;
    }

    @Override
    protected void onProgressUpdate(String... values) {
    }

    @Override
    protected void onPostExecute(Void result) {

        listener.onIStringResTaskCompleted(res);


    }

    /**
     * On cancellation onPostExecute does not run, so the listener is never called.
     */
    @Override
    protected void onCancelled(Void result) {
    }

    @Override
    protected void onCancelled() {

    }
}
