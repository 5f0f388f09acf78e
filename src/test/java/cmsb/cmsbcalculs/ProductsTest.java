/*
 * Walks the app from the boat description through the product type and the load calculation to the
 * product list, and checks each screen on the way. Every test begins with boat, which asserts that
 * TypeProduit is showing. load then fills the two fields of Calculs and presses calculate. results
 * asserts Resultats and waits until either the list has an adapter or the empty text is visible. A
 * product taken from the list is then compared, getter by getter, with its row of the
 * produits.json asset.
 */
package cmsb.cmsbcalculs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cmsb.cmsbcalculs.classes.Produit;
import cmsb.cmsbcalculs.fragments.Calculs;
import cmsb.cmsbcalculs.fragments.Resultats;
import cmsb.cmsbcalculs.fragments.TypeProduit;
import cmsb.cmsbcalculs.utils.Fonctions;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Product type, load calculation and the products from Realm. */
public class ProductsTest extends AppTestBase {

    /** Describes the boat offline and opens TypeProduit. */
    private void boat(boolean moteur, int longueur) {
        setOffline();
        launch();
        // The length is picked only for a motor boat; the sailboat tests pass 0, which is never
        // read.
        if (moteur) {
            click(R.id.rbMoteur);
            pickLength(longueur);
        }
        click(R.id.btnValidate);
        assertTrue(screen() instanceof TypeProduit);
    }

    /**
     * Needs TypeProduit with btnDrisses visible, which holds for a sailboat only; the motor boat
     * test finds that button GONE.
     */
    private void load(String surface, String vitesse) {
        click(R.id.btnDrisses);
        type(R.id.etSurface, surface);
        type(R.id.etVitesse, vitesse);
        click(R.id.btnCalculer);
    }

    private ListView results() {
        assertTrue(screen() instanceof Resultats);
        ListView list = view(R.id.lvProduits);
        // The wait also ends on a visible empty text, so a search that finds nothing, as in
        // noProductShowsTheEmptyText, is accepted too.
        waitFor(() -> list.getAdapter() != null || view(R.id.tvEmptyData).getVisibility() == View.VISIBLE);
        return list;
    }

    private String text(View row, int id) {
        // The cast fails if id names a row view that is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The product read back from Realm carries every value of its row in produits.json. */
    private void assertSameAsJsonRow(Produit actual) throws Exception {
        // The asset is one JSON object keyed by item number, so the expected row is looked up with
        // the product's own getItemNo.
        JSONObject rows = new JSONObject(Fonctions.getStringFromAssetsFile("produits.json", activity()));
        Produit expected = new Produit(rows.getJSONObject(actual.getItemNo()), actual.getItemNo());
        // Every declared getter is compared and named in the failure message, so a getter added to
        // Produit is checked with no change here; each one is invoked without arguments.
        for (Method getter : Produit.class.getDeclaredMethods()) {
            if (getter.getName().startsWith("get"))
                assertEquals(getter.getName(), getter.invoke(expected), getter.invoke(actual));
        }
    }

    @Test
    public void motorBoatSeesOnlyMooringsAndAnchoring() {
        boat(true, 1);
        assertEquals(View.GONE, view(R.id.btnDrisses).getVisibility());
        assertEquals(View.GONE, view(R.id.btnEcoutes).getVisibility());
        click(R.id.btnMouillages);
        // The mouillages button stores MOUILLAGE and then goes straight to Resultats, with no
        // Calculs step, as the results call asserts.
        assertEquals("MOUILLAGE", pref(R.string.shared_type_prod));
        results();
    }

    @Test
    public void sailboatSeesAllFourAndSheetsOpenCalculs() {
        boat(false, 0);
        assertEquals(View.VISIBLE, view(R.id.btnDrisses).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.btnAmarres).getVisibility());
        // Unlike the mouillages button, the ecoutes button stores ECOUTE and opens Calculs instead
        // of Resultats.
        click(R.id.btnEcoutes);
        assertEquals("ECOUTE", pref(R.string.shared_type_prod));
        assertTrue(screen() instanceof Calculs);
    }

    @Test
    public void calculsRefusesNonNumbersAndZero() {
        boat(false, 0);
        // The surface is checked first: with "abc" as the surface and a valid speed of 20, the
        // surface error is the one shown.
        load("abc", "20");
        assertEquals(string(R.string.calculs_error_surface), snack());
        type(R.id.etSurface, "30");
        // 30 is now accepted as the surface, but 2.5 is refused with the speed error even though
        // it is a number.
        type(R.id.etVitesse, "2.5");
        click(R.id.btnCalculer);
        assertEquals(string(R.string.calculs_error_vitesse), snack());
        // Zero gets its own message, separate from the non-number errors, and Calculs stays on
        // screen throughout.
        type(R.id.etVitesse, "0");
        click(R.id.btnCalculer);
        assertEquals(string(R.string.calculs_error_0), snack());
        assertTrue(screen() instanceof Calculs);
    }

    @Test
    public void englishLoadIsInLbfAndFiltersTheHalyards() throws Exception {
        boat(false, 0);
        load("200", "30");   // 30 * 30 * 200 * 0.00431 = 775.8

        ListView list = results();
        // Under the default locale, the 775.8 from the comment above is rounded to 776 and written
        // with lbf.
        assertEquals("776 lbf", ((TextView) view(R.id.tvResultsCharge)).getText().toString());
        // The summary joins title0, the rounded load followed by a full stop, title1, the product
        // count 1 and title21, with single spaces between them.
        assertEquals(string(R.string.resultats_title0) + " 776 lbf. " + string(R.string.resultats_title1) + " 1 "
                + string(R.string.resultats_title21), ((TextView) view(R.id.tvResults)).getText().toString());
        // One product matches: item 10002, whose row gives 899 lbf against the 776 lbf computed.
        assertEquals(1, list.getAdapter().getCount());
        Produit produit = (Produit) list.getAdapter().getItem(0);
        assertEquals("10002", produit.getItemNo());
        assertSameAsJsonRow(produit);

        // A null convertView makes the adapter build a fresh row, so its text views can be read
        // without laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("899 lbf", text(row, R.id.tvCharge));
        assertEquals("Mainsail halyard", text(row, R.id.tvUtilisation));
        // The voir button starts an ACTION_VIEW intent for a page named by the item number;
        // Robolectric records it, and getNextStartedActivity reads it back.
        row.findViewById(R.id.btnVoir).performClick();
        Intent voir = shadowOf(activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, voir.getAction());
        assertEquals("http://www.ropes.example/produits/10002", voir.getDataString());
    }

    @Test
    @Config(qualifiers = "fr")
    public void frenchLoadIsInDanAndFiltersTheHalyards() {
        boat(false, 0);
        load("30", "22");   // 22 * 22 * 30 * 0.021 = 304.92

        ListView list = results();
        // With the fr qualifier, the factor in the comment above is 0.021 and the unit is daN, so
        // 304.92 rounds to 305.
        assertEquals("305 daN", ((TextView) view(R.id.tvResultsCharge)).getText().toString());
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // Name and use come out in French, and the row's 400 daN is above the 305 daN computed.
        assertEquals("Drisse croisière 10 mm", text(row, R.id.tvNomProduit));
        assertEquals("400 daN", text(row, R.id.tvCharge));
        assertEquals("Drisse de grand-voile", text(row, R.id.tvUtilisation));
    }

    @Test
    public void motorMooringsAreChosenByLength() throws Exception {
        boat(true, 1);
        // For a motor boat, the amarres button goes straight to Resultats, and length choice 1
        // yields item 10009.
        click(R.id.btnAmarres);

        ListView list = results();
        assertEquals(1, list.getAdapter().getCount());
        Produit produit = (Produit) list.getAdapter().getItem(0);
        assertEquals("10009", produit.getItemNo());
        assertSameAsJsonRow(produit);
        // With no load, the summary starts at title1 and the load text is GONE, unlike the halyard
        // results.
        assertEquals(string(R.string.resultats_title1) + " 1 " + string(R.string.resultats_title21),
                ((TextView) view(R.id.tvResults)).getText().toString());
        assertEquals(View.GONE, view(R.id.tvResultsCharge).getVisibility());
    }

    @Test
    public void noProductShowsTheEmptyText() {
        boat(true, 5);
        // Length choice 5 matches no mooring product, so the list is hidden and the empty text is
        // shown in its place.
        click(R.id.btnAmarres);

        results();
        assertEquals(View.VISIBLE, view(R.id.tvEmptyData).getVisibility());
        assertEquals(View.GONE, view(R.id.lvProduits).getVisibility());
    }

    @Test
    public void leavingResultsBeforeTheProductsArriveDoesNotCrash() throws Exception {
        boat(true, 1);
        // Tasks run one after the other: this one holds the products task back until the user has left.
        CountDownLatch left = new CountDownLatch(1);
        // done is counted down by a task queued behind the products task, so once it fires that
        // task has finished.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                left.await();
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of letting the queue move on before the
                // screen is left.
                throw new AssertionError(e);
            }
        });
        click(R.id.btnAmarres);
        // getLatestDialog gives the dialog shown by the amarres click; if none had been shown it
        // would be null and cancel would throw.
        ShadowDialog.getLatestDialog().cancel();
        activity().getFragmentManager().popBackStackImmediate();   // what Back does
        assertTrue(screen() instanceof TypeProduit);

        // Only now, with Resultats gone, may the products task run, which is the case under test.
        left.countDown();
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // await returns false after ten seconds if the queue is still held, which fails the
        // assertion instead of hanging.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Runs whatever the finished task posted back to the main looper, such as onPostExecute,
        // so a crash there fails this test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
