/*
 * Sends four SOAP parameters through WSCall on a worker thread: the contact number from the shared
 * preferences, and the boat type, navigation programme and length given to the constructor. There
 * is no listener and no onPostExecute, so the reply is only logged and the caller never learns
 * whether the update arrived.
 */
package cmsb.cmsbcalculs.asynctasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cmsb.cmsbcalculs.R;
import cmsb.cmsbcalculs.utils.SharedPrefsUtils;
import cmsb.cmsbcalculs.ws.WSCall;

import java.util.ArrayList;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Sends the boat of the stored contact to the web service; nobody waits for the reply.
 */
public class SpecBateauTask extends AsyncTask<Void, String, Void> {

    private String TAG = "**SpecBateauTask**";

    private Context context;
    private String typebateau;
    private String prognavigation;
    private String longueur;

    public SpecBateauTask(Context c, String typebateau, String prognavigation, String longueur) {

        context = c;
        this.typebateau = typebateau;
        this.prognavigation = prognavigation;
        this.longueur = longueur;

    }

    @Override
    protected Void doInBackground(Void... params) {
        ArrayList<PropertyInfo> requestParams = new ArrayList<PropertyInfo>();

        PropertyInfo paramCT = new PropertyInfo();
        paramCT.setName("noContact");
        // The contact number is read when the task runs, not when it is built, so it must be
        // stored in the preferences before execute is called.
        paramCT.setValue(SharedPrefsUtils.getPref(context, context.getString(R.string.shared_contact)));
        paramCT.setType(String.class);
        requestParams.add(paramCT);

        PropertyInfo paramT = new PropertyInfo();
        paramT.setName("typebateau");
        paramT.setValue(typebateau);
        paramT.setType(String.class);
        requestParams.add(paramT);

        PropertyInfo paramN = new PropertyInfo();
        paramN.setName("prognavigation");
        paramN.setValue(prognavigation);
        paramN.setType(String.class);
        requestParams.add(paramN);

        PropertyInfo paramL = new PropertyInfo();
        paramL.setName("longueur");
        paramL.setValue(longueur);
        paramL.setType(String.class);
        requestParams.add(paramL);

        // The parameter names must match the ones the service reads; the tests check the received
        // values under these exact names.
        SoapPrimitive response = WSCall.requete("http://ws.ropes.example:90/login.svc", "Ilogin", "updateBateauApp", requestParams);
        Log.i(TAG, "res=" + response);

        return null;
    }
}
