/*
 * Stand-in for org.ksoap2.SoapFault: a SOAP Fault in the reply, thrown by the transport.
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

    public SoapFault(String faultstring) {
        super(faultstring);
    }
}
