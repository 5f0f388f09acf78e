/*
 * Sends one SOAP parameter, mail, through WSCall on a worker thread. It keeps the reply as text
 * and gives it to the listener from onPostExecute on the main thread.
 */
package cmsb.cmsbcalculs.asynctasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cmsb.cmsbcalculs.ws.WSCall;

import java.util.ArrayList;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Registers the e-mail with the web service. The reply is "0" for a new address, "1" for an
 * address not yet confirmed, or the contact number once it is confirmed.
 */
public class LoginTask extends AsyncTask<Void, String, Void> {

    private String TAG = "**LoginTask**";

    IStringResTaskCompleted listener;

    private Context context;
    private String email;

    /**
     * Written by doInBackground and read by onPostExecute, which AsyncTask runs after it.
     */
    private String res;

    public LoginTask(Context c, String email, IStringResTaskCompleted listener) {

        this.listener = listener;

        context = c;
        this.email = email;

    }

    @Override
    protected Void doInBackground(Void... params) {
        ArrayList<PropertyInfo> requestParams = new ArrayList<PropertyInfo>();

        PropertyInfo paramUT = new PropertyInfo();
        paramUT.setName("mail");
        paramUT.setValue(email);
        paramUT.setType(String.class);
        requestParams.add(paramUT);

        SoapPrimitive response = WSCall.requete("http://ws.ropes.example:90/login.svc", "Ilogin", "loginApp", requestParams);
        Log.i(TAG, "res=" + response);

        // With no reply the listener still gets a text: "Error:" followed by a line
        // "response:null". Callers can tell this apart from the service's answers.
        if (response != null) {
            res = response.toString();
        } else {
            res = "Error:\n";
            res += "response:" + response;
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {

        listener.onIStringResTaskCompleted(res);

    }
}
