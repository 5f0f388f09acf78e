/*
 * Checks the e-mail sign-up paths end to end against the local LoginService. It covers the
 * confirmation link opened as an intent, the boat choices on SpecBateau, the address form and its
 * outcomes, and the Login screen. Each test asserts the fragment shown, the snackbar text, the
 * shared preferences written and what the service recorded for the contact.
 */
package cmsb.cmsbcalculs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;

import cmsb.cmsbcalculs.fragments.SpecBateau;
import cmsb.cmsbcalculs.fragments.TypeProduit;

import java.util.Map;

import org.junit.Test;

/** The confirmation link, the boat screen and the login screen. */
public class EmailTest extends AppTestBase {

    private static final String MAIL = "anne@example.org";

    /** Registers MAIL with the service and opens its link there, as the owner would from the e-mail. */
    private String registerAndConfirm() {
        // Registers the address, then sends the link's id query parameter straight to
        // validateEmail, so the contact is confirmed before the app starts.
        call("loginApp", MAIL);
        String link = service.confirmationLink(MAIL);
        assertEquals("true", call("validateEmail", Uri.parse(link).getQueryParameter("id")));
        return link;
    }

    @Test
    public void confirmationLinkMarksTheAddressValid() {
        call("loginApp", MAIL);
        // Starting with an ACTION_VIEW intent of the link makes the app validate it; the address
        // field is then hidden on SpecBateau.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse(service.confirmationLink(MAIL))));

        waitFor(() -> pref(R.string.shared_email_isvalid).equals("1"));
        assertTrue(screen() instanceof SpecBateau);
        assertEquals(View.GONE, view(R.id.llvEmailAdress).getVisibility());
        assertTrue(service.contact(MAIL).confirmed);
    }

    @Test
    public void unknownLinkShowsTheErrorAndGoesOn() {
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("http://ws.ropes.example/validation?id=nope")));

        waitFor(() -> snack() != null);
        assertEquals(string(R.string.login_inscription_error), snack());
        assertTrue(screen() instanceof SpecBateau);
        // An unset preference reads as an empty string, so the failed validation left nothing
        // stored.
        assertEquals("", pref(R.string.shared_email_isvalid));
    }

    @Test
    public void boatTypeSwapsPanelsAndLengthComesFromTheDialog() {
        launch();
        assertEquals(View.VISIBLE, view(R.id.llvSpecBateauVoilier).getVisibility());
        assertEquals(View.GONE, view(R.id.llvSpecBateauMoteur).getVisibility());

        // The radio button switches which panel is visible. The length picked at position 2 then
        // becomes the label of rbLongueur.
        click(R.id.rbMoteur);
        assertEquals(View.GONE, view(R.id.llvSpecBateauVoilier).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.llvSpecBateauMoteur).getVisibility());

        pickLength(2);
        assertEquals(string(R.string.spec_bateau_longueur_2), ((RadioButton) view(R.id.rbLongueur)).getText().toString());
    }

    @Test
    public void newAddressIsRegisteredAndTypeProduitOpens() {
        launch();
        click(R.id.rbCourse);
        type(R.id.etMail, MAIL);
        // A new address gets the reply "0". The app shows the valid-mail snack and stores the boat
        // choices, but the address stays unconfirmed.
        click(R.id.btnValidate);

        waitFor(() -> screen() instanceof TypeProduit);
        assertEquals(string(R.string.login_valid_mail), snack());
        assertEquals(MAIL, pref(R.string.shared_email));
        assertEquals("", pref(R.string.shared_email_isvalid));
        assertEquals("0", pref(R.string.shared_bateau));
        assertEquals("1", pref(R.string.shared_navigation));
        assertEquals("1", pref(R.string.shared_navigation1));
        assertTrue(service.contact(MAIL) != null && !service.contact(MAIL).confirmed);
    }

    @Test
    public void confirmedAddressStoresTheContactAndSendsTheBoat() {
        registerAndConfirm();
        launch();
        click(R.id.rbMoteur);
        // Picking position 3 sends longueur "4"; MenuTest sees the same offset, with position 4
        // sending "5".
        pickLength(3);
        type(R.id.etMail, MAIL);
        click(R.id.btnValidate);

        String number = service.contact(MAIL).number;
        // SpecBateauTask has no completion callback, so the test waits on what the service
        // received instead.
        waitFor(() -> service.contact(MAIL).values.containsKey("typebateau"));
        Map<String, String> sent = service.contact(MAIL).values;
        assertEquals(number, sent.get("noContact"));
        assertEquals("1", sent.get("typebateau"));
        assertEquals("0", sent.get("prognavigation"));
        assertEquals("4", sent.get("longueur"));
        assertEquals(number, pref(R.string.shared_contact));
        assertEquals("1", pref(R.string.shared_email_isvalid));
        waitFor(() -> screen() instanceof TypeProduit);
        assertEquals(View.GONE, view(R.id.btnDrisses).getVisibility());
    }

    @Test
    public void badAddressIsRefused() {
        launch();
        type(R.id.etMail, "anne@");
        // The malformed address is refused at once on the main thread, with no wait needed, and
        // the screen does not change.
        click(R.id.btnValidate);

        assertEquals(string(R.string.login_error_mail), snack());
        assertTrue(screen() instanceof SpecBateau);
    }

    @Test
    public void offlineGoesStraightToTypeProduit() {
        setOffline();
        launch();
        type(R.id.etMail, MAIL);
        // Offline, the form moves on directly without calling the service, so no contact is
        // registered.
        click(R.id.btnValidate);

        assertTrue(screen() instanceof TypeProduit);
        assertEquals("0", pref(R.string.shared_bateau1));
        assertNull(service.contact(MAIL));
    }

    @Test
    public void loginScreenRegistersThenWaitsForTheLink() {
        launch();
        shadowOf(activity()).clickMenuItem(R.id.action_login);
        screen();
        assertEquals(string(R.string.login_top_text), title());

        type(R.id.etMail, "anne");
        click(R.id.btnStart);
        // A malformed address is refused here too. A valid one is registered and left unconfirmed
        // until its link is opened.
        assertEquals(string(R.string.login_error_mail), snack());

        type(R.id.etMail, MAIL);
        click(R.id.btnStart);
        waitFor(() -> string(R.string.login_valid_mail).equals(snack()));
        assertEquals(MAIL, pref(R.string.shared_email));
        assertFalse(service.contact(MAIL).confirmed);
    }

    @Test
    public void loginScreenWithAConfirmedAddressGoesStraightOn() {
        // A stored valid flag of "1" lets the Login screen go on to SpecBateau without calling the
        // service.
        setPref(R.string.shared_email_isvalid, "1");
        launch();
        shadowOf(activity()).clickMenuItem(R.id.action_login);
        screen();
        type(R.id.etMail, MAIL);
        click(R.id.btnStart);

        assertTrue(screen() instanceof SpecBateau);
        assertNull(service.contact(MAIL));
    }

    @Test
    public void webServiceCallGivesTheReplyOrTheFault() {
        assertEquals("0", call("loginApp", MAIL));
        // The same address answers "0" the first time and "1" once it is registered. An unknown
        // method comes back as text starting with "Error:", not as an exception.
        assertEquals("1", call("loginApp", MAIL));
        assertEquals("Error: Unknown method nope.", call("nope", MAIL));
    }
}
