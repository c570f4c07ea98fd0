/*
 * Lists cooking tips from the Tips table in the local file_data database, filtered by the diet
 * stored under user_type in the app_prefs preferences. onCreate loads the preferences before
 * onCreateView calls fetch_tips, which needs them to pick its query. fetch_tips copies the
 * descriptions in reverse cursor order into an array and hands it to TipsListAdapter.
 */
package com.LanvoRa.EasyHomeRecipes.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LanvoRa.EasyHomeRecipes.Adapters.TipsListAdapter;
import com.LanvoRa.EasyHomeRecipes.R;

public class TipsFragment extends Fragment {

    RecyclerView tipsList;
    String[] type,description;
    View rootView;

    /**
     * Stays null until onCreate runs, so fetch_tips must not be called before then.
     */
    SharedPreferences prefs = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getActivity().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.tips_fragment, container, false);
        tipsList = rootView.findViewById(R.id.tipsList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tipsList.setLayoutManager(layoutManager);
        tipsList.setNestedScrollingEnabled(false);
        tipsList.setHasFixedSize(true);

        fetch_tips();

        return rootView;
    }

    public void fetch_tips() {

        // The database is opened per load and closed at the end of the method.
        SQLiteDatabase db = getActivity().openOrCreateDatabase("file_data", Context.MODE_PRIVATE, null);

        Cursor resultSet = null;

        // With no saved choice, the default is non-vegetarian, which selects every tip.
        String user_type = prefs.getString("user_type", "non-vegetarian");

        if(user_type.equals("vegetarian")) {
            // Vegetarian users get only rows whose type matches 'vegetarian'. LIKE without
            // wildcards compares the whole value, ignoring ASCII case in SQLite.
            resultSet = db.rawQuery("select * from Tips where type like 'vegetarian'", null);
        }
        else if(user_type.equals("non-vegetarian")) {
            resultSet = db.rawQuery("select * from Tips", null);
        }

        description = new String[resultSet.getCount()];
        // The type values are read alongside the descriptions, but only descriptions reach the
        // adapter.
        type = new String[resultSet.getCount()];

        // Reverses the cursor order, so with rows A, B, C, description[0] is C. An empty result
        // sets no adapter, and the list stays blank.
        if (resultSet.moveToLast()) {
            int i = 0;
            do {
                description[i] = resultSet.getString(resultSet.getColumnIndex("Description"));
                type[i] = resultSet.getString(resultSet.getColumnIndex("type"));
                i++;
            }

            while (resultSet.moveToPrevious());

            TipsListAdapter tipsListAdapter = new TipsListAdapter(getActivity(),description);
            tipsList.setAdapter(tipsListAdapter);

        }
        resultSet.close();
        db.close();
    }

}
