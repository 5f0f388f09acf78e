/*
 * Sends a SOAP 1.1 request through ksoap2 and returns the service's single primitive response. Any
 * failure comes back as a SoapPrimitive whose value starts with "Error:", so callers must check
 * that text, because no exception is thrown. The static method does not read the credentials
 * stored by the constructor.
 */
package cmsb.cmsbcalculs.ws;

import android.util.Log;

import java.io.InterruptedIOException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WSCall {

    private String USER;
    private String MDP;

    static final String TAG = "** WSCall **";
    /**
     * Timeout in milliseconds given to HttpTransportSE, so each call waits up to 30 seconds.
     */
    private static int TIME_OUT = 30000;

    public WSCall(String user, String mdp) {
        USER = user;
        MDP = mdp;
    }

    /**
     * Appelle une méthode SOAP et renvoie la réponse, ou un message d'erreur.
     */
    public static SoapPrimitive requete(String SOAP_ADRESS,
                                        String INTERFACE_NAME,
                                        String SOAP_METHOD_NAME,
                                        ArrayList<PropertyInfo> ParamsRequest) {
        SoapPrimitive result = null;
        String NAMESPACE = "http://tempuri.org/";
        String SOAP_ACTION = NAMESPACE + INTERFACE_NAME + "/" + SOAP_METHOD_NAME;

        SoapObject request = new SoapObject(NAMESPACE, SOAP_METHOD_NAME);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE aht = new HttpTransportSE(SOAP_ADRESS, TIME_OUT);
        aht.debug = true;

        // With a null or empty list, the request is sent with no parameters.
        if (ParamsRequest != null && !ParamsRequest.isEmpty()) {
            for (int i = 0; i < ParamsRequest.size(); i++) {
                request.addProperty(ParamsRequest.get(i));
            }
        }

        try {
            aht.call(SOAP_ACTION, envelope);
            Log.d(TAG, envelope.bodyIn.toString());
            // A complex response makes this cast fail, and the generic handler below turns that
            // into an error string.
            result = (SoapPrimitive) envelope.getResponse();
        } catch (InterruptedIOException ex) {
            result = new SoapPrimitive("", "",
                    "Error: connexion time out." + ex.getMessage());
        } catch (Exception e) {
            result = new SoapPrimitive("", "", "Error: " + e.getMessage());
            e.printStackTrace();
        }

        return result;
    }
}
