/*
 * Sets the toolbar title to the share label and inflates the share layout; no listeners or data
 * are attached.
 */
package cmsb.cmsbcalculs.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cmsb.cmsbcalculs.MainActivity;
import cmsb.cmsbcalculs.R;

public class ShareApp extends Fragment {

    MainActivity ma;
    View layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setVars();
        setViews(inflater, container);
        setListeners();

        return layout;
    }

    private void setVars() {
        // The cast requires a MainActivity host, whose toolbar text is replaced each time the view
        // is created.
        ma = ((MainActivity)getActivity());
        ma.setToolbarText(R.string.settings_share);
    }

    private void setViews(LayoutInflater inflater, ViewGroup container) {
        layout = inflater.inflate(R.layout.fragment_share_app, container, false);

    }

    private void setListeners() {

    }
}
