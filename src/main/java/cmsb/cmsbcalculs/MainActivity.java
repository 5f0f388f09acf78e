/*
 * Single activity that shows every screen as a fragment. It starts on Splash and, from the options
 * menu, swaps in the profile, language, about, share and login screens through
 * Fonctions.replaceFragment. It also offers public methods for the action bar's title and
 * visibility and for the app language. Changing the language recreates the activity, and the
 * fragment manager then puts the current screen back.
 */
package cmsb.cmsbcalculs;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import cmsb.cmsbcalculs.fragments.APropos;
import cmsb.cmsbcalculs.fragments.Langage;
import cmsb.cmsbcalculs.fragments.Login;
import cmsb.cmsbcalculs.fragments.Profil;
import cmsb.cmsbcalculs.fragments.ShareApp;
import cmsb.cmsbcalculs.fragments.Splash;
import cmsb.cmsbcalculs.utils.Fonctions;

import java.util.Locale;

public class MainActivity extends Activity {

    /*region Overrides */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // After a recreate the fragment manager restores the screen that was shown.
        if (savedInstanceState == null)
            Fonctions.replaceFragmentNoBackStack(new Splash(), this);
    }

    /**
     * Returning true makes the menu from menu_main appear; the item ids it declares are the ones
     * handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Each known item replaces the shown screen with a new instance of its fragment and returns
     * true to mark the click as consumed. Any other id goes to the framework's default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_monprofil:
                Fonctions.replaceFragment(new Profil(), this);
                return true;
            case R.id.action_langue:
                Fonctions.replaceFragment(new Langage(), this);
                return true;
            case R.id.action_apropos:
                Fonctions.replaceFragment(new APropos(), this);
                return true;
            case R.id.action_share:
                Fonctions.replaceFragment(new ShareApp(), this);
                return true;
            case R.id.action_login:
                Fonctions.replaceFragment(new Login(), this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /*endregion */

    /*region Toolbar */

    public void setToolbarText(int res) {
        // getActionBar returns null when the theme gives the activity no action bar; the title is
        // then simply not set, with no error.
        ActionBar actionBar = getActionBar();
        if (actionBar != null)
            actionBar.setTitle(res);
    }

    public void setToolbarVisible(boolean visible) {
        ActionBar actionBar = getActionBar();
        if (actionBar == null)
            return;
        if (visible)
            actionBar.show();
        else
            actionBar.hide();
    }

    /*endregion */

    /*region Langue */

    public void setLocale(String lang) {
        // Sets the process default locale as well as the resources' configuration, because
        // ProduitsAdapter and GetProductsTask read Locale.getDefault() to choose French or English
        // units and texts.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration(getResources().getConfiguration());
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        // Recreate rebuilds the screen from the updated resources. It must come after
        // updateConfiguration, or the new screen would still be built in the old language.
        recreate();
    }

    /*endregion */
}
