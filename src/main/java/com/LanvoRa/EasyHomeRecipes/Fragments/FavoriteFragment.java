/*
 * Shows saved favourite recipes as a two-column grid, read from the favorit table of the local
 * file_data SQLite database, or shows a wobbling placeholder when there are none. onCreateView
 * sets up the grid and loads once, and onResume reloads so that changes made elsewhere appear on
 * return. fetch_fav copies each row into nine parallel arrays and hands them to SearchListAdapter.
 * The placeholder animation runs on resume and whenever the fragment's menu becomes visible.
 */
package com.LanvoRa.EasyHomeRecipes.Fragments;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LanvoRa.EasyHomeRecipes.Adapters.SearchListAdapter;
import com.LanvoRa.EasyHomeRecipes.R;
import com.appolica.flubber.Flubber;

public class FavoriteFragment extends Fragment {

    View rootView;
    RecyclerView favList;

    RelativeLayout no_fav;
    TextView no_fav_text;

    /**
     * Parallel arrays indexed by row: entry i of each array belongs to the same favourite recipe.
     */
    String[] title,time,total_time,servings,type,ingredients,directions,nutrition,pic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.favorite_fragment, container, false);
        favList = rootView.findViewById(R.id.favList);

        no_fav = rootView.findViewById(R.id.no_favoutite);
        no_fav_text = rootView.findViewById(R.id.no_fav_text);


        // Two spans per row, laid out vertically, give a grid that scrolls downward.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        favList.setLayoutManager(gridLayoutManager);
        // The list does not take part in nested scrolling with a scrolling parent.
        favList.setNestedScrollingEnabled(false);
        favList.setHasFixedSize(true);

        fetch_fav();

        return rootView;
    }


    public void fetch_fav() {

        // The database is opened on each call and closed at the end, so no handle is kept between
        // loads.
        SQLiteDatabase db = getActivity().openOrCreateDatabase("file_data", Context.MODE_PRIVATE, null);
        Cursor resultSet = db.rawQuery("select * from favorit", null);

        // Every array is sized to the row count before filling, so the loop index stays within
        // bounds.
        title = new String[resultSet.getCount()];
        time = new String[resultSet.getCount()];
        total_time = new String[resultSet.getCount()];
        servings = new String[resultSet.getCount()];
        type = new String[resultSet.getCount()];
        ingredients = new String[resultSet.getCount()];
        directions = new String[resultSet.getCount()];
        nutrition = new String[resultSet.getCount()];
        pic = new String[resultSet.getCount()];

        // Walks the cursor from its last row back to its first, reversing the query order: with
        // rows A, B, C, index 0 gets C and index 2 gets A.
        if(resultSet.moveToLast()) {
            int i = 0;
            do {
                title[i] = resultSet.getString(resultSet.getColumnIndex("title"));
                time[i] = resultSet.getString(resultSet.getColumnIndex("time"));
                total_time[i] = resultSet.getString(resultSet.getColumnIndex("total_time"));
                servings[i] = resultSet.getString(resultSet.getColumnIndex("servings"));
                type[i] = resultSet.getString(resultSet.getColumnIndex("type"));
                ingredients[i] = resultSet.getString(resultSet.getColumnIndex("ingredients"));
                directions[i] = resultSet.getString(resultSet.getColumnIndex("directions"));
                nutrition[i] = resultSet.getString(resultSet.getColumnIndex("nutrition"));
                pic[i] = resultSet.getString(resultSet.getColumnIndex("pic"));
                i++;
            }
            while (resultSet.moveToPrevious());

            // With at least one row, the grid is shown and the placeholder hidden, and a new
            // adapter replaces any earlier one.
            favList.setVisibility(View.VISIBLE);
            no_fav.setVisibility(View.GONE);
            SearchListAdapter searchListAdapter = new SearchListAdapter(getActivity(), title, time, total_time, servings, type, ingredients,
                    directions, nutrition, pic);
            favList.setAdapter(searchListAdapter);
        }else if (resultSet.getCount()==0){
            favList.setVisibility(View.GONE);
            no_fav.setVisibility(View.VISIBLE);
        }
        resultSet.close();
        db.close();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading rebuilds the arrays and the adapter from the table, so favourites added or
        // removed on other screens show when this fragment resumes.
        fetch_fav();

        //Flubber for NO FAVOURITE layout
        Flubber.with()
                .animation(Flubber.AnimationPreset.WOBBLE)
                .interpolator(Flubber.Curve.BZR_EASE_IN_CUBIC)
                .duration(1000)              // Last for 1000 milliseconds(1 second)
                .autoStart(true)
                .createFor(no_fav)
        ;
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            if (no_fav != null) {
                //Flubber for NO FAVOURITE layout
                Flubber.with()
                        .animation(Flubber.AnimationPreset.WOBBLE)
                        .interpolator(Flubber.Curve.BZR_EASE_IN_CUBIC)
                        .duration(1000)              // Last for 1000 milliseconds(1 second)
                        .autoStart(true)
                        .createFor(no_fav)
                ;
            }
        }
    }

}
