/*
 * Stand-in for org.ksoap2.SoapEnvelope (ksoap2-android is not served by a reachable registry):
 * a SOAP 1.1 envelope, the request in bodyOut and the parsed reply in bodyIn.
 */
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public Object bodyOut;
    public Object bodyIn;

    /**
     * Ignores version; ksoap2 keeps it.
     */
    public SoapEnvelope(int version) {
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }
}
