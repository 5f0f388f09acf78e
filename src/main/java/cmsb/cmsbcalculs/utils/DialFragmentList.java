/*
 * Shows a ListView of the strings passed to setArgument and sends item clicks to the listener
 * passed to setOnItemClickListener.
 */
package cmsb.cmsbcalculs.utils;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Dialog listing strings; a click goes to the listener set by the caller.
 */
public class DialFragmentList extends DialogFragment {

    /**
     * Used as the fragment tag; the tests find the open dialog with findFragmentByTag under this
     * name.
     */
    public static final String TAG = "DialFragmentList";

    private ArrayList<String> items = new ArrayList<>();
    private AdapterView.OnItemClickListener listener;

    /**
     * Both the list and the listener are read only once, when onCreateView builds the view, so
     * they must be set before the dialog is shown.
     */
    public void setArgument(ArrayList<String> items) {
        this.items = items;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView lvItems = new ListView(getActivity());
        lvItems.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, items));
        lvItems.setOnItemClickListener(listener);
        return lvItems;
    }
}
