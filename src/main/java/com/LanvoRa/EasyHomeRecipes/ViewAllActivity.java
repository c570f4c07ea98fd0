/*
 * Lists every recipe of one section in a two-column grid and offers a title search within that
 * section. The "section" intent extra names the SQLite table. fetch_Section fills the main arrays
 * once in onCreate, and each text change runs sfetch_db, then attaches a new SearchListAdapter.
 * Focusing the search box swaps the main grid for the search grid, and losing focus swaps them
 * back. A stored user_type preference limits both queries to vegetarian rows.
 */
package com.LanvoRa.EasyHomeRecipes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LanvoRa.EasyHomeRecipes.Adapters.SearchListAdapter;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class ViewAllActivity extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener, TextWatcher  {

    /**
     * Only one of these lists is visible at a time; onFocusChange toggles which.
     */
    RecyclerView firstList, searchList;
    /**
     * These are parallel arrays, one per table column. Index i in every array belongs to the same
     * recipe row, and they go together into SearchListAdapter.
     */
    String[] title,time,total_time,servings,type,ingredients,directions,nutrition,pic;
    /**
     * Same layout as the main arrays but holding the current search results. They are replaced on
     * each text change.
     */
    String[] titleSearch,timeSearch,total_timeSearch,servingsSearch,typeSearch,ingredientsSearch,directionsSearch,nutritionSearch,picSearch;
    EditText search_edt_text;
    Button search_back;
    SearchListAdapter searchListAdapter;
    String section;

    private AdView adView;

    /**
     * Both fetch methods read user_type from this, so it must be assigned before either runs.
     */
    SharedPreferences prefs = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all);

        // Instantiate an AdView view
        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        //Add the AdView to the ad container LinearLayout layout
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);

        //Request to load an ad into the AdView
        adView.loadAd();

        // This must be assigned before fetch_Section runs at the end of onCreate.
        prefs = getSharedPreferences("app_prefs", Context.MODE_PRIVATE);


        Intent intent=getIntent();
        // The value becomes the table name in both queries, so it must name a table in file_data,
        // as the section names sent by Main_List_Adapter do.
        section = intent.getStringExtra("section");

        search_edt_text=findViewById(R.id.search_edt_text);
        search_edt_text.setOnFocusChangeListener(this);
        search_edt_text.addTextChangedListener(this);

        search_back=findViewById(R.id.search_back);
        search_back.setOnClickListener(this);
        // The back button is shown only while the search box has focus.
        search_back.setVisibility(View.GONE);

        firstList = findViewById(R.id.mainList);
        searchList = findViewById(R.id.searchList);

        GridLayoutManager searchLayoutManager = new GridLayoutManager(this, 2);
        searchLayoutManager.setOrientation(RecyclerView.VERTICAL);
        searchList.setLayoutManager(searchLayoutManager);
        searchList.setNestedScrollingEnabled(false);
        searchList.setHasFixedSize(true);


        GridLayoutManager mainLayoutManager = new GridLayoutManager(this, 2);
        mainLayoutManager.setOrientation(RecyclerView.VERTICAL);

        firstList.setLayoutManager(mainLayoutManager);
        firstList.setNestedScrollingEnabled(false);
        firstList.setHasFixedSize(true);

        fetch_Section(section);

    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the activity's own teardown so the ad view releases its
        // resources.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        int id=view.getId();

        if (id==R.id.search_back)
        {
            search_back.setVisibility(View.GONE);
            // Clearing focus fires onFocusChange with hasFocus false. That call resets the text
            // and restores the main grid.
            search_edt_text.clearFocus();

        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus)
        {
            search_back.setVisibility(View.VISIBLE);
            search_edt_text.setCursorVisible(true);
            firstList.setVisibility(View.GONE);
            searchList.setVisibility(View.VISIBLE);
        }

        else if (!hasFocus)
        {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard using the window token of the view that lost focus.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            search_back.setVisibility(View.GONE);
            // Clearing the text fires onTextChanged, which runs one more search and rebuilds the
            // hidden search grid.
            search_edt_text.setText("");
            search_edt_text.setCursorVisible(false);
            searchList.setVisibility(View.GONE);
            firstList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        // The arrays must be refreshed first, because the adapter receives the array references
        // when it is constructed.
        sfetch_db(charSequence);
        searchListAdapter=new SearchListAdapter(this,titleSearch,timeSearch,total_timeSearch,servingsSearch,typeSearch,ingredientsSearch,directionsSearch,nutritionSearch,picSearch);
        searchList.setAdapter(searchListAdapter);

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }



    /**
     * Queries the whole section table, keeping only vegetarian rows when user_type is
     * "vegetarian", and copies each row's nine columns into the parallel arrays. The cursor is
     * walked from last row to first, so index 0 holds the last row returned. For example, rows A,
     * B, C give title {C, B, A}. The adapter is attached only when at least one row came back.
     */
    public void fetch_Section(String section) {

        SQLiteDatabase db;
        Cursor cursor = null;
        db = openOrCreateDatabase("file_data", MODE_PRIVATE, null);

        // With no stored value, the default selects the unfiltered query.
        String user_type = prefs.getString("user_type", "non-vegetarian");

        if ( user_type.equals("vegetarian")  ) {

            cursor = db.rawQuery("select * from " + section +" where type like 'vegetarian'", null);

        } else if ( user_type.equals("non-vegetarian")  ) {

            cursor = db.rawQuery("select * from " + section, null);

        }

        // Every array is sized from the same row count so the indexes stay in step.
        title = new String[cursor.getCount()];
        time = new String[cursor.getCount()];
        total_time = new String[cursor.getCount()];
        servings = new String[cursor.getCount()];
        type = new String[cursor.getCount()];
        ingredients = new String[cursor.getCount()];
        directions = new String[cursor.getCount()];
        nutrition = new String[cursor.getCount()];
        pic = new String[cursor.getCount()];




        int i = 0;
        // moveToLast returns false on an empty result. The loop is then skipped, leaving empty
        // arrays and no adapter on the grid.
        if (cursor.moveToLast()) {
            do {
                title[i]=cursor.getString(cursor.getColumnIndex("title"));
                time[i]=cursor.getString(cursor.getColumnIndex("time"));
                total_time[i]=cursor.getString(cursor.getColumnIndex("total_time"));
                servings[i]=cursor.getString(cursor.getColumnIndex("servings"));
                type[i]=cursor.getString(cursor.getColumnIndex("type"));
                ingredients[i]=cursor.getString(cursor.getColumnIndex("ingredients"));
                directions[i]=cursor.getString(cursor.getColumnIndex("directions"));
                nutrition[i]=cursor.getString(cursor.getColumnIndex("nutrition"));
                pic[i]=cursor.getString(cursor.getColumnIndex("pic"));

                i++;

            } while (cursor.moveToPrevious());

            searchListAdapter=new SearchListAdapter(this,title,time,total_time,servings,type,ingredients,directions,nutrition,pic);
            firstList.setAdapter(searchListAdapter);


        }

        // Closing is done only after copying, once every string has been read out of the cursor.
        cursor.close();
        db.close();

    }


    /**
     * Runs the same query and reverse copy as fetch_Section, restricted to titles that contain the
     * typed text anywhere. Typing "pie" gives the pattern %pie%, which SQLite's LIKE matches
     * regardless of ASCII case. It fills only the search arrays; onTextChanged attaches the
     * adapter.
     */
    public void sfetch_db(CharSequence s)
    {
        SQLiteDatabase db;
        Cursor cursor = null;
        db = openOrCreateDatabase("file_data", MODE_PRIVATE, null);

        String user_type = prefs.getString("user_type", "non-vegetarian");
        // search text is bound as an argument, not concatenated into the SQL
        String[] likeArgs = new String[] { "%" + s + "%" };

        if ( user_type.equals("vegetarian")  ) {

            cursor = db.rawQuery("select * from " + section +" where title like ? and type ='vegetarian' ", likeArgs);

        } else if ( user_type.equals("non-vegetarian")  ) {

            cursor = db.rawQuery("select * from " + section +" where title like ?", likeArgs);

        }

        titleSearch = new String[cursor.getCount()];
        timeSearch = new String[cursor.getCount()];
        total_timeSearch = new String[cursor.getCount()];
        servingsSearch = new String[cursor.getCount()];
        typeSearch = new String[cursor.getCount()];
        ingredientsSearch = new String[cursor.getCount()];
        directionsSearch = new String[cursor.getCount()];
        nutritionSearch = new String[cursor.getCount()];
        picSearch = new String[cursor.getCount()];



        int i = 0;
        // Walking in reverse keeps search results in the same order as the main grid.
        if (cursor.moveToLast()) {
            do {
                titleSearch[i]=cursor.getString(cursor.getColumnIndex("title"));
                timeSearch[i]=cursor.getString(cursor.getColumnIndex("time"));
                total_timeSearch[i]=cursor.getString(cursor.getColumnIndex("total_time"));
                servingsSearch[i]=cursor.getString(cursor.getColumnIndex("servings"));
                typeSearch[i]=cursor.getString(cursor.getColumnIndex("type"));
                ingredientsSearch[i]=cursor.getString(cursor.getColumnIndex("ingredients"));
                directionsSearch[i]=cursor.getString(cursor.getColumnIndex("directions"));
                nutritionSearch[i]=cursor.getString(cursor.getColumnIndex("nutrition"));
                picSearch[i]=cursor.getString(cursor.getColumnIndex("pic"));

                i++;

            } while (cursor.moveToPrevious());

        }

        // Both handles are closed on every call, since each keystroke reopens the database.
        cursor.close();
        db.close();
    }

}
