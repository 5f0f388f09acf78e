/*
 * Opens each options-menu screen and checks its title. It then exercises the profile form online
 * and offline, the language switch in both directions, and the about page in each language.
 * Preferences are seeded before launch wherever a screen reads them at start.
 */
package cmsb.cmsbcalculs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.TextView;

import cmsb.cmsbcalculs.fragments.APropos;
import cmsb.cmsbcalculs.fragments.Langage;
import cmsb.cmsbcalculs.fragments.Login;
import cmsb.cmsbcalculs.fragments.Profil;
import cmsb.cmsbcalculs.fragments.ShareApp;
import cmsb.cmsbcalculs.fragments.SpecBateau;

import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The options menu: profile, language, about, share, login. */
public class MenuTest extends AppTestBase {

    private static final String MAIL = "paul@example.org";

    /**
     * The menu click only queues the fragment replacement; screen() idles so that the returned
     * fragment is the new one.
     */
    private Fragment open(int item) {
        shadowOf(activity()).clickMenuItem(item);
        return screen();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void menuOpensEachScreen() {
        launch();
        assertTrue(open(R.id.action_monprofil) instanceof Profil);
        assertEquals(string(R.string.settings_monprofil), title());
        assertTrue(open(R.id.action_langue) instanceof Langage);
        assertEquals(string(R.string.settings_langue), title());
        assertTrue(open(R.id.action_apropos) instanceof APropos);
        assertEquals(string(R.string.settings_apropos), title());
        assertTrue(open(R.id.action_share) instanceof ShareApp);
        assertEquals(string(R.string.settings_share), title());
        assertTrue(open(R.id.action_login) instanceof Login);
        assertEquals(string(R.string.login_top_text), title());
    }

    @Test
    public void profileIsShownStoredAndSent() {
        call("loginApp", MAIL);
        // The contact number is taken from the service's own record, so the profile update below
        // reaches this contact.
        setPref(R.string.shared_contact, service.contact(MAIL).number);
        setPref(R.string.shared_contact_name, "Martin");
        setPref(R.string.shared_bateau, "0");
        setPref(R.string.shared_navigation, "1");
        launch();
        open(R.id.action_monprofil);
        assertEquals("Martin", text(R.id.etProfilName));
        assertTrue(((RadioButton) view(R.id.rbCourse)).isChecked());

        // The address is 120 characters long. The test expects the first 49 in adresse1 and the
        // next 50 in adresse2; the last 21 are not checked.
        String address = TextUtils.join("", new String[]{"1".repeat(49), "2".repeat(50), "3".repeat(21)});
        type(R.id.etProfilName, "Durand");
        type(R.id.etProfilAddress, address);
        type(R.id.etProfilVille, "Brest");
        click(R.id.rbMoteur);
        pickLength(4);
        click(R.id.btnProfilValidate);

        waitFor(() -> screen() instanceof SpecBateau);
        assertEquals(string(R.string.profil_infos_ok), snack());
        Map<String, String> sent = service.contact(MAIL).values;
        assertEquals("Durand", sent.get("nom"));
        assertEquals("1".repeat(49), sent.get("adresse1"));
        assertEquals("2".repeat(50), sent.get("adresse2"));
        assertEquals("Brest", sent.get("ville"));
        // codelangue is "en" because the test runs under Robolectric's default English
        // configuration.
        assertEquals("en", sent.get("codelangue"));
        assertEquals("1", sent.get("typebateau"));
        assertEquals("0", sent.get("prognavigation"));
        assertEquals("5", sent.get("longueur"));
        assertEquals("Durand", pref(R.string.shared_contact_name));
        // The stored length is the choice's label string, while the service received "5" for
        // position 4.
        assertEquals(string(R.string.spec_bateau_longueur_4), pref(R.string.shared_longueur));
    }

    @Test
    public void profileOfflineStoresNothing() {
        setPref(R.string.shared_contact_name, "Martin");
        setOffline();
        launch();
        open(R.id.action_monprofil);
        type(R.id.etProfilName, "Durand");
        click(R.id.btnProfilValidate);

        // Offline, the form shows the no-connection snack, stores nothing and stays on Profil.
        assertEquals(string(R.string.profil_noconnexion), snack());
        assertEquals("Martin", pref(R.string.shared_contact_name));
        assertTrue(screen() instanceof Profil);
    }

    @Test
    public void languageSwitchesEachWay() {
        launch();
        open(R.id.action_langue);
        assertTrue(((RadioButton) view(R.id.rbEnglish)).isChecked());

        // Clicking the radio button sets the default locale and recreates the activity. The
        // Langage screen is restored and its title is now French.
        click(R.id.rbFrancais);
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertTrue(screen() instanceof Langage);
        assertEquals("Langue", title());
        assertTrue(((RadioButton) view(R.id.rbFrancais)).isChecked());

        click(R.id.rbEnglish);
        assertEquals("en", Locale.getDefault().getLanguage());
        assertEquals("Language", title());
    }

    @Test
    public void aboutShowsTheEnglishPage() {
        launch();
        open(R.id.action_apropos);
        assertTrue(text(R.id.tvApropos).startsWith("Rope calculator"));
    }

    /**
     * The fr qualifier makes the resources French from the start, so no language switch is needed.
     */
    @Test
    @Config(qualifiers = "fr")
    public void aboutShowsTheFrenchPage() {
        launch();
        open(R.id.action_apropos);
        assertTrue(text(R.id.tvApropos).startsWith("Calcul cordages"));
    }
}
