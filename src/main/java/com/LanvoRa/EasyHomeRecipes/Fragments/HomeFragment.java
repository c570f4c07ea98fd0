/*
 * Builds a recipe home screen from a local SQLite database, with a daily set of picks and a title
 * search. onCreateView compares a saved day stamp with today to decide whether picks must be
 * redrawn, then starts a background task that loads the seven category tables one after another
 * into parallel String arrays. Each loader hands its arrays to UniqueRandomNumbers, which chooses
 * six rows and appends one section to allSampleData; SliderItems then reads all seven sets of
 * arrays and appends a last section with one pick per category. Picks are kept in
 * SharedPreferences as comma-separated row positions and replayed until the day changes. Each edit
 * of the search box queries all seven tables on the main thread and rebuilds the grid adapter, and
 * focus on that box switches between the main list and the grid.
 */
package com.LanvoRa.EasyHomeRecipes.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LanvoRa.EasyHomeRecipes.Adapters.Main_List_Adapter;
import com.LanvoRa.EasyHomeRecipes.Adapters.SearchListAdapter;
import com.LanvoRa.EasyHomeRecipes.MainDataModel;
import com.LanvoRa.EasyHomeRecipes.R;
import com.LanvoRa.EasyHomeRecipes.SectionsDataModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Home screen fragment. It shows one section of six recipes for each of the seven categories, then
 * a slider section with one recipe per category, plus a title search that swaps the main list for
 * a two-column grid. The picks are reshuffled once per calendar day and are otherwise replayed
 * from the row positions saved in SharedPreferences, while those positions are rows of the current
 * arrays.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener, TextWatcher
{



    /**
     * Today's day as a "dd/MM/yyyy" string, set in onCreateView and written back as the saved day
     * by every UniqueRandomNumbers call. It stays unset when parsing the saved day throws, because
     * that parse comes first.
     */
    String currentDate;



    /**
     * Breakfast columns, one array per database column, where index k in every array belongs to
     * the same row. fetch_Breakfast fills them in reverse cursor order, so index 0 holds the
     * cursor's last row, and SliderItems reads them as category 0.
     */
    String[] title, time, total_time, servings, type, ingredients, directions, nutrition, pic;
    /**
     * Lunch columns, laid out like the breakfast arrays; category 1 in SliderItems.
     */
    String[] titleLunch, timeLunch, total_timeLunch, servingsLunch, typeLunch, ingredientsLunch, directionsLunch, nutritionLunch, picLunch;
    /**
     * Appetizer columns, laid out like the breakfast arrays; category 2 in SliderItems.
     */
    String[] titleAppetizer, timeAppetizer, total_timeAppetizer, servingsAppetizer, typeAppetizer, ingredientsAppetizer, directionsAppetizer, nutritionAppetizer, picAppetizer;
    /**
     * Soup columns, laid out like the breakfast arrays; category 3 in SliderItems.
     */
    String[] titleSoups, timeSoups, total_timeSoups, servingsSoups, typeSoups, ingredientsSoups, directionsSoups, nutritionSoups, picSoups;
    /**
     * Salad columns, laid out like the breakfast arrays; category 4 in SliderItems.
     */
    String[] titleSalad, timeSalad, total_timeSalad, servingsSalad, typeSalad, ingredientsSalad, directionsSalad, nutritionSalad, picSalad;
    /**
     * Dessert columns, laid out like the breakfast arrays; category 5 in SliderItems.
     */
    String[] titleDesserts, timeDesserts, total_timeDesserts, servingsDesserts, typeDesserts, ingredientsDesserts, directionsDesserts, nutritionDesserts, picDesserts;
    /**
     * Drink columns, laid out like the breakfast arrays; category 6 in SliderItems.
     */
    String[] titleDrinks, timeDrinks, total_timeDrinks, servingsDrinks, typeDrinks, ingredientsDrinks, directionsDrinks, nutritionDrinks, picDrinks;
    /**
     * Seven-slot arrays for the slider section, where slot i holds the pick from category i;
     * SliderItems allocates them anew on each call.
     */
    String[] titleToAdapterSlider, timeToAdapterSlider, total_timeToAdapterSlider, servingsToAdapterSlider, typeToAdapterSlider, ingredientsToAdapterSlider, directionToAdapterSlider, nutritionToAdapterSlider, picToAdapterSlider;
    /**
     * Search results in the same column layout, replaced by sfetch_db on every text change and
     * read straight afterwards by onTextChanged to build the grid adapter.
     */
    String[] titleSearch, timeSearch, total_timeSearch, servingsSearch, typeSearch, ingredientsSearch, directionsSearch, nutritionSearch, picSearch;
    RecyclerView searchList;
    SearchListAdapter searchListAdapter;

    /**
     * Builder for the comma-separated pick list; UniqueRandomNumbers and SliderItems each create a
     * new one before appending, so nothing carries over between calls.
     */
    StringBuilder sb;
    /**
     * Sections in the order they are appended: the seven category sections in getData's call
     * order, then the slider section last. It is filled on the background thread and handed to the
     * adapter only in onPostExecute, after every append has finished.
     */
    ArrayList<MainDataModel> allSampleData;


    View rootView;

    EditText search_edt_text;
    Button search_back;
    RecyclerView firstList;
    Main_List_Adapter main_list_adapter;

    /**
     * Set in onCreateView; the fetch methods, the search and both pick methods read it, so none of
     * them may run before onCreateView.
     */
    SharedPreferences prefs = null;
    /**
     * True when the saved day is before today. It is set once before the loading task starts and
     * read by both pick methods, so the ShuffelDate writes made during loading do not change it
     * and the slider redraws on the same day change as the category sections.
     */
    boolean shouldRefresh = false;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {


        // The root view is kept in a field so the lookups below can find the search box and both
        // lists.
        rootView = inflater.inflate(R.layout.main_fragment, container, false);



        // app_prefs holds the user_type filter, the ShuffelDate stamp, one pick list per category
        // key and the SliderArray list.
        prefs = getActivity().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);

        try
        {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

            // With no saved day the default is today, so a first launch does not count as a new
            // day; whether a first draw happens then depends on the row-count check against the
            // fallback pick lists.
            String date2 = prefs.getString("ShuffelDate", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));
            Date date2_Date = dateFormat.parse(date2);

            //To find the Current Date

            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            Date date = new Date();
            // Formatting and then parsing drops the time of day, so both Dates fall at midnight
            // and compareTo compares whole days only.
            currentDate = formatter.format(date);
            Date date1_Date = dateFormat.parse(currentDate);


            //To check whether the date set in Shared Pref is less than the current Date or not

            if (date2_Date.compareTo(date1_Date) < 0) //current date is greater then the date string
            {
                    // A saved day earlier than today gives a negative compareTo, so every section
                    // draws new picks.
                    shouldRefresh = true;

            }
            else
            {
                // A saved day equal to today, or one after it such as when the device clock moves
                // back, keeps the saved picks.
                shouldRefresh = false;
            }

        } catch (ParseException e) {
            // On a parse failure shouldRefresh keeps its earlier value, which is false on a new
            // fragment instance.
            e.printStackTrace();
        }

        search_edt_text = rootView.findViewById(R.id.search_edt_text);
        // The fragment listens to the search box both for focus, which swaps the visible list, and
        // for text, which reruns the search.
        search_edt_text.setOnFocusChangeListener(this);
        search_edt_text.addTextChangedListener(this);

        search_back = rootView.findViewById(R.id.search_back);
        search_back.setOnClickListener(this);
        // The back button stays hidden until the search box gains focus.
        search_back.setVisibility(View.GONE);

        firstList = rootView.findViewById(R.id.mainList);
        searchList = rootView.findViewById(R.id.searchList);

        allSampleData = new ArrayList<>();


        // The main list of sections scrolls vertically as one column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        firstList.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list hands scroll gestures to an enclosing
        // scrolling parent.
        firstList.setNestedScrollingEnabled(false);
        // Fixed size tells RecyclerView that adapter changes do not alter the list's own size, so
        // it skips a full relayout on updates.
        firstList.setHasFixedSize(true);

        // Search results show in two columns; the orientation constant from LinearLayoutManager
        // has the same value GridLayoutManager uses.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 2);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        searchList.setLayoutManager(layoutManager1);
        searchList.setNestedScrollingEnabled(false);
        searchList.setHasFixedSize(true);

        // Loading starts only after prefs and shouldRefresh are set, as the pick methods read
        // both; the view is returned empty and filled when the task posts its result.
        new getData().execute();

        return rootView;

    }


    @Override
    public void onClick(View v)
    {
        // Clearing focus calls onFocusChange with false, which hides the keyboard, empties the box
        // and swaps the lists back.
        if(v.getId() == R.id.search_back)
        {
            search_back.setVisibility(View.GONE);
            search_edt_text.clearFocus();


        }



    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        // On focus the grid replaces the main list; it shows whatever adapter the last text change
        // set, or nothing before the first change.
        if(hasFocus)
        {

            search_back.setVisibility(View.VISIBLE);
            search_edt_text.setCursorVisible(true);

            firstList.setVisibility(View.GONE);
            searchList.setVisibility(View.VISIBLE);
        }
        else if(!hasFocus)
        {
            // The keyboard is dismissed through the window token of the view that lost focus.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);


            search_back.setVisibility(View.GONE);
            // Setting empty text fires onTextChanged, so one more search runs with the pattern
            // "%%", which matches every non-null title, even though the grid is hidden two lines
            // later.
            search_edt_text.setText("");
            search_edt_text.setCursorVisible(false);

            searchList.setVisibility(View.GONE);
            firstList.setVisibility(View.VISIBLE);


        }
    }




    /**
     * Loads the breakfast table into the breakfast arrays and passes them to UniqueRandomNumbers
     * under the key "Breakfast". The table name is joined into the SQL text, so callers pass one
     * of the fixed names in getData; the method runs on the background thread.
     */
    public void fetch_Breakfast(String type_table)
    {
        // The app's private database file is opened on each call and closed at the end, so each
        // loader works on its own connection.
        SQLiteDatabase db = getActivity().openOrCreateDatabase("file_data", Context.MODE_PRIVATE, null);

        Cursor c = null;

        // user_type defaults to "non-vegetarian", so an unset value loads every row. The like
        // pattern has no wildcard, so it matches the whole word "vegetarian" while ignoring ASCII
        // case.
        if(prefs.getString("user_type", "non-vegetarian").equals("vegetarian"))
        {
            c = db.rawQuery("select * from " + type_table +" where type like 'vegetarian'", null);
        }
        else if(prefs.getString("user_type", "non-vegetarian").equals("non-vegetarian"))
        {
            c = db.rawQuery("select * from " + type_table +"", null);
        }

        int i = 0;

        // Arrays are sized to the row count. An empty result gives zero-length arrays and skips
        // the block below, so no section is appended for this category.
        title = new String[c.getCount()];
        time = new String[c.getCount()];
        total_time = new String[c.getCount()];
        servings = new String[c.getCount()];
        type = new String[c.getCount()];
        ingredients = new String[c.getCount()];
        directions = new String[c.getCount()];
        nutrition = new String[c.getCount()];
        pic = new String[c.getCount()];

        // Walking from the last row back to the first stores the cursor's last row at index 0, the
        // position the shuffle leaves out.
        if (c.moveToLast())
        {
            do
            {

                // Columns are looked up by name, so their order in the table does not matter.
                title[i] = c.getString(c.getColumnIndex("title"));
                time[i] = c.getString(c.getColumnIndex("time"));
                total_time[i] = c.getString(c.getColumnIndex("total_time"));
                servings[i] = c.getString(c.getColumnIndex("servings"));
                type[i] = c.getString(c.getColumnIndex("type"));
                ingredients[i] = c.getString(c.getColumnIndex("ingredients"));
                directions[i] = c.getString(c.getColumnIndex("directions"));
                nutrition[i] = c.getString(c.getColumnIndex("nutrition"));
                pic[i] = c.getString(c.getColumnIndex("pic"));


                i++;

            }
            while (c.moveToPrevious());



            // Reached only when the cursor had at least one row; the key names the saved pick list
            // for this section.
            UniqueRandomNumbers("Breakfast", title, time, total_time, servings, type, ingredients, directions, nutrition, pic);


        }
        // Cursor and database are closed whether or not any rows were read.
        c.close();
        db.close();

    }


    /**
     * Same steps as fetch_Breakfast for the lunch arrays, saving picks under "Lunch".
     */
    public void fetch_Lunch(String type_table)
    {

        SQLiteDatabase db = getActivity().openOrCreateDatabase("file_data", Context.MODE_PRIVATE, null);

        Cursor c = null;

        if(prefs.getString("user_type", "non-vegetarian").equals("vegetarian"))
        {
            c = db.rawQuery("select * from " + type_table +" where type like 'vegetarian'", null);
        }
        else if(prefs.getString("user_type", "non-vegetarian").equals("non-vegetarian"))
        {
            c = db.rawQuery("select * from " + type_table +"", null);
        }

        int i = 0;

        // Zero rows leave these arrays empty and skip the pick call, so lunch then adds no
        // section.
        titleLunch = new String[c.getCount()];
        timeLunch = new String[c.getCount()];
        total_timeLunch = new String[c.getCount()];
        servingsLunch = new String[c.getCount()];
        typeLunch = new String[c.getCount()];
        ingredientsLunch = new String[c.getCount()];
        directionsLunch = new String[c.getCount()];
        nutritionLunch = new String[c.getCount()];
        picLunch = new String[c.getCount()];

        // Reverse walk, so index 0 holds the cursor's last lunch row.
        if (c.moveToLast())
        {
            do
            {

                titleLunch[i] = c.getString(c.getColumnIndex("title"));
                timeLunch[i] = c.getString(c.getColumnIndex("time"));
                total_timeLunch[i] = c.getString(c.getColumnIndex("total_time"));
                servingsLunch[i] = c.getString(c.getColumnIndex("servings"));
                typeLunch[i] = c.getString(c.getColumnIndex("type"));
                ingredientsLunch[i] = c.getString(c.getColumnIndex("ingredients"));
                directionsLunch[i] = c.getString(c.getColumnIndex("directions"));
                nutritionLunch[i] = c.getString(c.getColumnIndex("nutrition"));
                picLunch[i] = c.getString(c.getColumnIndex("pic"));


                i++;

            }
            while (c.moveToPrevious());




            UniqueRandomNumbers("Lunch", titleLunch, timeLunch, total_timeLunch, servingsLunch, typeLunch, ingredientsLunch, directionsLunch, nutritionLunch, picLunch);

        }
        c.close();
        db.close();
    }

    /**
     * Same steps as fetch_Breakfast for the appetizer arrays, saving picks under "Appetizers", the
     * same string as the table name getData passes.
     */
    public void fetch_Appetizer(String type_table)
    {

        SQLiteDatabase db = getActivity().openOrCreateDatabase("file_data", Context.MODE_PRIVATE, null);

        Cursor c = null;

        if(prefs.getString("user_type", "non-vegetarian").equals("vegetarian"))
        {
            c = db.rawQuery("select * from " + type_table +" where type like 'vegetarian'", null);
        }
        else if(prefs.getString("user_type", "non-vegetarian").equals("non-vegetarian"))
        {
            c = db.rawQuery("select * from " + type_table +"", null);
        }

        int i = 0;

        titleAppetizer = new String[c.getCount()];
        timeAppetizer = new String[c.getCount()];
        total_timeAppetizer = new String[c.getCount()];
        servingsAppetizer = new String[c.getCount()];
        typeAppetizer = new String[c.getCount()];
        ingredientsAppetizer = new String[c.getCount()];
        directionsAppetizer = new String[c.getCount()];
        nutritionAppetizer = new String[c.getCount()];
        picAppetizer = new String[c.getCount()];

        // Reverse walk, so index 0 holds the cursor's last appetizer row.
        if (c.moveToLast())
        {
            do
            {

                titleAppetizer[i] = c.getString(c.getColumnIndex("title"));
                timeAppetizer[i] = c.getString(c.getColumnIndex("time"));
                total_timeAppetizer[i] = c.getString(c.getColumnIndex("total_time"));
                servingsAppetizer[i] = c.getString(c.getColumnIndex("servings"));
                typeAppetizer[i] = c.getString(c.getColumnIndex("type"));
                ingredientsAppetizer[i] = c.getString(c.getColumnIndex("ingredients"));
                directionsAppetizer[i] = c.getString(c.getColumnIndex("directions"));
                nutritionAppetizer[i] = c.getString(c.getColumnIndex("nutrition"));
                picAppetizer[i] = c.getString(c.getColumnIndex("pic"));


                i++;

            }
            while (c.moveToPrevious());




            UniqueRandomNumbers("Appetizers", titleAppetizer, timeAppetizer, total_timeAppetizer, servingsAppetizer, typeAppetizer, ingredientsAppetizer, directionsAppetizer, nutritionAppetizer, picAppetizer);

        }
        c.close();
        db.close();
    }

    /**
     * Same steps as fetch_Breakfast for the soup arrays, saving picks under "Soups".
     */
    public void fetch_Soups(String type_table)
    {

        SQLiteDatabase db = getActivity().openOrCreateDatabase("file_data", Context.MODE_PRIVATE, null);

        Cursor c = null;

        if(prefs.getString("user_type", "non-vegetarian").equals("vegetarian"))
        {
            c = db.rawQuery("select * from " + type_table +" where type like 'vegetarian'", null);
        }
        else if(prefs.getString("user_type", "non-vegetarian").equals("non-vegetarian"))
        {
            c = db.rawQuery("select * from " + type_table +"", null);
        }

        int i = 0;

        titleSoups = new String[c.getCount()];
        timeSoups = new String[c.getCount()];
        total_timeSoups = new String[c.getCount()];
        servingsSoups = new String[c.getCount()];
        typeSoups = new String[c.getCount()];
        ingredientsSoups = new String[c.getCount()];
        directionsSoups = new String[c.getCount()];
        nutritionSoups = new String[c.getCount()];
        picSoups = new String[c.getCount()];

        // Reverse walk, so index 0 holds the cursor's last soup row.
        if (c.moveToLast())
        {
            do
            {

                titleSoups[i] = c.getString(c.getColumnIndex("title"));
                timeSoups[i] = c.getString(c.getColumnIndex("time"));
                total_timeSoups[i] = c.getString(c.getColumnIndex("total_time"));
                servingsSoups[i] = c.getString(c.getColumnIndex("servings"));
                typeSoups[i] = c.getString(c.getColumnIndex("type"));
                ingredientsSoups[i] = c.getString(c.getColumnIndex("ingredients"));
                directionsSoups[i] = c.getString(c.getColumnIndex("directions"));
                nutritionSoups[i] = c.getString(c.getColumnIndex("nutrition"));
                picSoups[i] = c.getString(c.getColumnIndex("pic"));


                i++;

            }
            while (c.moveToPrevious());




            UniqueRandomNumbers("Soups", titleSoups, timeSoups, total_timeSoups, servingsSoups, typeSoups, ingredientsSoups, directionsSoups, nutritionSoups, picSoups);

        }
        c.close();
        db.close();
    }

    /**
     * Same steps as fetch_Breakfast for the salad arrays, saving picks under "Salad".
     */
    public void fetch_Salad(String type_table)
    {


        SQLiteDatabase db = getActivity().openOrCreateDatabase("file_data", Context.MODE_PRIVATE, null);

        Cursor c = null;

        if(prefs.getString("user_type", "non-vegetarian").equals("vegetarian"))
        {
            c = db.rawQuery("select * from " + type_table +" where type like 'vegetarian'", null);
        }
        else if(prefs.getString("user_type", "non-vegetarian").equals("non-vegetarian"))
        {
            c = db.rawQuery("select * from " + type_table +"", null);
        }

        int i = 0;

        titleSalad = new String[c.getCount()];
        timeSalad = new String[c.getCount()];
        total_timeSalad = new String[c.getCount()];
        servingsSalad = new String[c.getCount()];
        typeSalad = new String[c.getCount()];
        ingredientsSalad = new String[c.getCount()];
        directionsSalad = new String[c.getCount()];
        nutritionSalad = new String[c.getCount()];
        picSalad = new String[c.getCount()];

        // Reverse walk, so index 0 holds the cursor's last salad row.
        if (c.moveToLast())
        {
            do
            {

                titleSalad[i] = c.getString(c.getColumnIndex("title"));
                timeSalad[i] = c.getString(c.getColumnIndex("time"));
                total_timeSalad[i] = c.getString(c.getColumnIndex("total_time"));
                servingsSalad[i] = c.getString(c.getColumnIndex("servings"));
                typeSalad[i] = c.getString(c.getColumnIndex("type"));
                ingredientsSalad[i] = c.getString(c.getColumnIndex("ingredients"));
                directionsSalad[i] = c.getString(c.getColumnIndex("directions"));
                nutritionSalad[i] = c.getString(c.getColumnIndex("nutrition"));
                picSalad[i] = c.getString(c.getColumnIndex("pic"));


                i++;

            }
            while (c.moveToPrevious());




            UniqueRandomNumbers("Salad", titleSalad, timeSalad, total_timeSalad, servingsSalad, typeSalad, ingredientsSalad, directionsSalad, nutritionSalad, picSalad);

        }
        c.close();
        db.close();
    }

    /**
     * Same steps as fetch_Breakfast for the dessert arrays, saving picks under "Desserts".
     */
    public void fetch_Desserts(String type_table)
    {

        SQLiteDatabase db = getActivity().openOrCreateDatabase("file_data", Context.MODE_PRIVATE, null);

        Cursor c = null;

        if(prefs.getString("user_type", "non-vegetarian").equals("vegetarian"))
        {
            c = db.rawQuery("select * from " + type_table +" where type like 'vegetarian'", null);
        }
        else if(prefs.getString("user_type", "non-vegetarian").equals("non-vegetarian"))
        {
            c = db.rawQuery("select * from " + type_table +"", null);
        }

        int i = 0;

        titleDesserts = new String[c.getCount()];
        timeDesserts = new String[c.getCount()];
        total_timeDesserts = new String[c.getCount()];
        servingsDesserts = new String[c.getCount()];
        typeDesserts = new String[c.getCount()];
        ingredientsDesserts = new String[c.getCount()];
        directionsDesserts = new String[c.getCount()];
        nutritionDesserts = new String[c.getCount()];
        picDesserts = new String[c.getCount()];

        // Reverse walk, so index 0 holds the cursor's last dessert row.
        if (c.moveToLast())
        {
            do
            {

                titleDesserts[i] = c.getString(c.getColumnIndex("title"));
                timeDesserts[i] = c.getString(c.getColumnIndex("time"));
                total_timeDesserts[i] = c.getString(c.getColumnIndex("total_time"));
                servingsDesserts[i] = c.getString(c.getColumnIndex("servings"));
                typeDesserts[i] = c.getString(c.getColumnIndex("type"));
                ingredientsDesserts[i] = c.getString(c.getColumnIndex("ingredients"));
                directionsDesserts[i] = c.getString(c.getColumnIndex("directions"));
                nutritionDesserts[i] = c.getString(c.getColumnIndex("nutrition"));
                picDesserts[i] = c.getString(c.getColumnIndex("pic"));


                i++;

            }
            while (c.moveToPrevious());




            UniqueRandomNumbers("Desserts", titleDesserts, timeDesserts, total_timeDesserts, servingsDesserts, typeDesserts, ingredientsDesserts, directionsDesserts, nutritionDesserts, picDesserts);

        }
        c.close();
        db.close();
    }

    /**
     * Same steps as fetch_Breakfast for the drink arrays, saving picks under "Drinks"; it is the
     * last loader before SliderItems.
     */
    public void fetch_Drinks(String type_table)
    {

        SQLiteDatabase db = getActivity().openOrCreateDatabase("file_data", Context.MODE_PRIVATE, null);

        Cursor c = null;

        if(prefs.getString("user_type", "non-vegetarian").equals("vegetarian"))
        {
            c = db.rawQuery("select * from " + type_table +" where type like 'vegetarian'", null);
        }
        else if(prefs.getString("user_type", "non-vegetarian").equals("non-vegetarian"))
        {
            c = db.rawQuery("select * from " + type_table +"", null);
        }

        int i = 0;

        titleDrinks = new String[c.getCount()];
        timeDrinks = new String[c.getCount()];
        total_timeDrinks = new String[c.getCount()];
        servingsDrinks = new String[c.getCount()];
        typeDrinks = new String[c.getCount()];
        ingredientsDrinks = new String[c.getCount()];
        directionsDrinks = new String[c.getCount()];
        nutritionDrinks = new String[c.getCount()];
        picDrinks = new String[c.getCount()];

        // Reverse walk, so index 0 holds the cursor's last drink row.
        if (c.moveToLast())
        {
            do
            {

                titleDrinks[i] = c.getString(c.getColumnIndex("title"));
                timeDrinks[i] = c.getString(c.getColumnIndex("time"));
                total_timeDrinks[i] = c.getString(c.getColumnIndex("total_time"));
                servingsDrinks[i] = c.getString(c.getColumnIndex("servings"));
                typeDrinks[i] = c.getString(c.getColumnIndex("type"));
                ingredientsDrinks[i] = c.getString(c.getColumnIndex("ingredients"));
                directionsDrinks[i] = c.getString(c.getColumnIndex("directions"));
                nutritionDrinks[i] = c.getString(c.getColumnIndex("nutrition"));
                picDrinks[i] = c.getString(c.getColumnIndex("pic"));


                i++;

            }
            while (c.moveToPrevious());




            UniqueRandomNumbers("Drinks", titleDrinks, timeDrinks, total_timeDrinks, servingsDrinks, typeDrinks, ingredientsDrinks, directionsDrinks, nutritionDrinks, picDrinks);

        }
        c.close();
        db.close();
    }

    /**
     * Runs the title search over all seven tables and stores the matches in the search arrays.
     * onTextChanged calls it on the main thread for every change, so each call opens, queries and
     * closes the database before the adapter is built.
     */
    public void sfetch_db(CharSequence s)
    {
        SQLiteDatabase db = getActivity().openOrCreateDatabase("file_data", Context.MODE_PRIVATE, null);

        Cursor c = null;

        // The search text is bound as a parameter, once per table in the union
        String filter = "%" + s + "%";
        // Wrapping the text in % matches it anywhere in the title, so "egg" becomes "%egg%"; a
        // typed % or _ also acts as a wildcard. The same pattern is repeated seven times, one for
        // each ? in the order the tables appear in the union.
        String[] args = new String[]{filter, filter, filter, filter, filter, filter, filter};

        if(prefs.getString("user_type", "non-vegetarian").equals("vegetarian"))
        {
            // union drops rows that are identical in every column, so a recipe present with the
            // same values in two tables appears once; SQLite requires every part of the union to
            // have the same number of columns.
            c = db.rawQuery("select * from Breakfast where title like ? and type ='vegetarian' union select * from Lunch where title like ? and type = 'vegetarian' union select * from Soups where title like ? and type ='vegetarian' union select * from Appetizers where title like ? and type ='vegetarian' union select * from Salad where title like ? and type ='vegetarian' union select * from Desserts where title like ? and type ='vegetarian' union select * from Drinks where title like ? and type ='vegetarian'", args);
        }
        else if(prefs.getString("user_type", "non-vegetarian").equals("non-vegetarian"))
        {
            c = db.rawQuery("select * from Breakfast where title like ? union select * from Lunch where title like ? union select * from Soups where title like ? union select * from Appetizers where title like ? union select * from Salad where title like ? union select * from Desserts where title like ? union select * from Drinks where title like ?", args);
        }

        int i = 0;

        // Result arrays are sized to the match count, so no match gives zero-length arrays, which
        // the adapter receives as they are.
        titleSearch = new String[c.getCount()];
        timeSearch = new String[c.getCount()];
        total_timeSearch = new String[c.getCount()];
        servingsSearch = new String[c.getCount()];
        typeSearch = new String[c.getCount()];
        ingredientsSearch = new String[c.getCount()];
        directionsSearch = new String[c.getCount()];
        nutritionSearch = new String[c.getCount()];
        picSearch = new String[c.getCount()];

        // Reverse walk as in the loaders; with union the row order comes from SQLite, not from
        // table order.
        if (c.moveToLast())
        {
            do
            {

                titleSearch[i] = c.getString(c.getColumnIndex("title"));
                timeSearch[i] = c.getString(c.getColumnIndex("time"));
                total_timeSearch[i] = c.getString(c.getColumnIndex("total_time"));
                servingsSearch[i] = c.getString(c.getColumnIndex("servings"));
                typeSearch[i] = c.getString(c.getColumnIndex("type"));
                ingredientsSearch[i] = c.getString(c.getColumnIndex("ingredients"));
                directionsSearch[i] = c.getString(c.getColumnIndex("directions"));
                nutritionSearch[i] = c.getString(c.getColumnIndex("nutrition"));
                picSearch[i] = c.getString(c.getColumnIndex("pic"));


                i++;

            }
            while (c.moveToPrevious());




        }
        c.close();
        db.close();

    }


    /**
     * Picks six rows from one category's arrays and appends them as one section. On a new day, or
     * when any saved position is not below the row count, it shuffles positions 1 to length-1,
     * keeps the first six and saves them under type_file; otherwise it replays the saved
     * positions. In both cases it then stamps ShuffelDate with today.
     */
    public void UniqueRandomNumbers(String type_file, String[] title, String[] time, String[] total_time, String[] servings, String[] type, String[] ingredients, String[] directions, String[] nutrition, String[] pic)
    {


        String[] titleRandom, timeRandom, total_timeRandom, servingsRandom, typeRandom, ingredientsRandom, directionsRandom, nutritionRandom, picRandom;

        // Six slots, one for each recipe shown in the section.
        titleRandom = new String[6];
        timeRandom = new String[6];
        total_timeRandom = new String[6];
        servingsRandom = new String[6];
        typeRandom = new String[6];
        ingredientsRandom = new String[6];
        directionsRandom = new String[6];
        nutritionRandom = new String[6];
        picRandom = new String[6];


        ArrayList<Integer> nums;

        ArrayList<SectionsDataModel> randomList = null;

        SectionsDataModel dm;

        // Saved picks are replayed only while each is a row of these arrays. Picks drawn under the
        // other user_type, or a fallback past the row count, are drawn anew.
        String[] separated_random = prefs.getString(type_file, "5,15,35,30,45,40").split(",");
        boolean picksFit = true;
        for (int i = 0; i < 6; i++)
        {
            // A key never saved falls back to the built-in list. For example, with 20 rows the
            // fallback's 35 is not below 20, so picksFit becomes false and a new draw runs instead
            // of an out-of-range read.
            picksFit &= Integer.parseInt(separated_random[i]) < title.length;
        }

        if(shouldRefresh || !picksFit)
        {

            // Logged on every new draw, whether the cause is a new day or a saved position that
            // does not fit.
            System.out.println("date2 is Greater than my date1");

            nums = new ArrayList<Integer>();

            // Collect the row indices, skipping the first row
            for (int i = 1; i < title.length; i++)
            {
                // Because the arrays are filled backwards, index 0 is the cursor's last row; with
                // 10 rows nums holds 1 to 9.
                nums.add(i);
            }

            //Generate the feature list that can contain 6 random numbers
            randomList = new ArrayList<SectionsDataModel>();


            //Shuffle the all number of arraylist nums
            Collections.shuffle(nums);
            sb = new StringBuilder();

            // The first six shuffled positions become the section, so positions never repeat
            // within it; a category needs at least seven rows for six positions to exist.
            for (int i = 0; i < 6; i++)
            {
                // Every position is followed by a comma, e.g. "7,2,9,1,5,4,". When read back,
                // split drops the trailing empty string, leaving six values.
                sb.append(nums.get(i)+",");

                titleRandom[i] = title[nums.get(i)];
                timeRandom[i] = time[nums.get(i)];
                total_timeRandom[i] = total_time[nums.get(i)];
                servingsRandom[i] = servings[nums.get(i)];
                typeRandom[i] = type[nums.get(i)];
                ingredientsRandom[i] = ingredients[nums.get(i)];
                directionsRandom[i] = directions[nums.get(i)];
                nutritionRandom[i] = nutrition[nums.get(i)];
                picRandom[i] = pic[nums.get(i)];


                // Every model receives the same nine arrays, which at this step hold picks 0 to i;
                // later steps keep filling those same arrays.
                dm = new SectionsDataModel(titleRandom, timeRandom, total_timeRandom, servingsRandom, typeRandom, ingredientsRandom, directionsRandom, nutritionRandom, picRandom);

                randomList.add(dm);

                Log.d("Number", " Number Is: " + nums.get(i));
            }

            // commit writes to disk before returning, which this background task can wait for; the
            // next load on the same day replays this list.
            prefs.edit().putString(type_file, sb.toString()).commit();



        }
        else
            {
            // Reuse the indices stored by the last shuffle

                randomList = new ArrayList<SectionsDataModel>();

                for (int i = 0; i < 6; i++)
                {

                    // Saved values are positions into the current arrays. They pick the same
                    // recipes only while the table rows and the user_type filter stay the same.
                    titleRandom[i] = title[Integer.parseInt(separated_random[i])];
                    timeRandom[i] = time[Integer.parseInt(separated_random[i])];
                    total_timeRandom[i] = total_time[Integer.parseInt(separated_random[i])];
                    servingsRandom[i] = servings[Integer.parseInt(separated_random[i])];
                    typeRandom[i] = type[Integer.parseInt(separated_random[i])];
                    ingredientsRandom[i] = ingredients[Integer.parseInt(separated_random[i])];
                    directionsRandom[i] = directions[Integer.parseInt(separated_random[i])];
                    nutritionRandom[i] = nutrition[Integer.parseInt(separated_random[i])];
                    picRandom[i] = pic[Integer.parseInt(separated_random[i])];

                    // As in the draw branch, each model is given the same nine arrays while they
                    // are being filled.
                    dm = new SectionsDataModel(titleRandom, timeRandom, total_timeRandom, servingsRandom, typeRandom, ingredientsRandom, directionsRandom, nutritionRandom, picRandom);

                    randomList.add(dm);


                }
            }

        // Written after every category, so after any load the stamp is today. Because
        // shouldRefresh was fixed before loading, the later categories and the slider still redraw
        // on a day change.
        prefs.edit().putString("ShuffelDate", currentDate).commit();



        // Each call appends one section; its position in allSampleData follows the call order in
        // getData.
        MainDataModel m = new MainDataModel();
        m.setAllItemsInSection(randomList);
        allSampleData.add(m);

    }

    /**
     * Builds the slider section with one recipe per category, in the order breakfast, lunch,
     * appetizers, soups, salad, desserts, drinks. It gathers the seven sets of category arrays
     * into per-column lists so category i can be reached by index, then draws new picks and saves
     * them under SliderArray, or replays the saved ones. It must run after all seven loaders
     * because it reads their arrays.
     */
    public void SliderItems()
    {
        List<String[]> title2D = new ArrayList<>();
        List<String[]> pic2D = new ArrayList<>();
        List<String[]> time2D = new ArrayList<>();
        List<String[]> total_time2D = new ArrayList<>();
        List<String[]> servings2D = new ArrayList<>();
        List<String[]> type2D = new ArrayList<>();
        List<String[]> ingredients2D = new ArrayList<>();
        List<String[]> directions2D = new ArrayList<>();
        List<String[]> nutrition2D = new ArrayList<>();

        // Position i in each list is category i; all nine lists are filled in the same order, so
        // one index selects the same category in every column.
        title2D.add(title);
        title2D.add(titleLunch);
        title2D.add(titleAppetizer);
        title2D.add(titleSoups);
        title2D.add(titleSalad);
        title2D.add(titleDesserts);
        title2D.add(titleDrinks);

        time2D.add(time);
        time2D.add(timeLunch);
        time2D.add(timeAppetizer);
        time2D.add(timeSoups);
        time2D.add(timeSalad);
        time2D.add(timeDesserts);
        time2D.add(timeDrinks);

        total_time2D.add(total_time);
        total_time2D.add(total_timeLunch);
        total_time2D.add(total_timeAppetizer);
        total_time2D.add(total_timeSoups);
        total_time2D.add(total_timeSalad);
        total_time2D.add(total_timeDesserts);
        total_time2D.add(total_timeDrinks);

        servings2D.add(servings);
        servings2D.add(servingsLunch);
        servings2D.add(servingsAppetizer);
        servings2D.add(servingsSoups);
        servings2D.add(servingsSalad);
        servings2D.add(servingsDesserts);
        servings2D.add(servingsDrinks);

        type2D.add(type);
        type2D.add(typeLunch);
        type2D.add(typeAppetizer);
        type2D.add(typeSoups);
        type2D.add(typeSalad);
        type2D.add(typeDesserts);
        type2D.add(typeDrinks);

        ingredients2D.add(ingredients);
        ingredients2D.add(ingredientsLunch);
        ingredients2D.add(ingredientsAppetizer);
        ingredients2D.add(ingredientsSoups);
        ingredients2D.add(ingredientsSalad);
        ingredients2D.add(ingredientsDesserts);
        ingredients2D.add(ingredientsDrinks);

        directions2D.add(directions);
        directions2D.add(directionsLunch);
        directions2D.add(directionsAppetizer);
        directions2D.add(directionsSoups);
        directions2D.add(directionsSalad);
        directions2D.add(directionsDesserts);
        directions2D.add(directionsDrinks);

        nutrition2D.add(nutrition);
        nutrition2D.add(nutritionLunch);
        nutrition2D.add(nutritionAppetizer);
        nutrition2D.add(nutritionSoups);
        nutrition2D.add(nutritionSalad);
        nutrition2D.add(nutritionDesserts);
        nutrition2D.add(nutritionDrinks);

        pic2D.add(pic);
        pic2D.add(picLunch);
        pic2D.add(picAppetizer);
        pic2D.add(picSoups);
        pic2D.add(picSalad);
        pic2D.add(picDesserts);
        pic2D.add(picDrinks);


        titleToAdapterSlider = new String[7];      //One slider entry per category
        picToAdapterSlider = new String[7];
        timeToAdapterSlider = new String[7];
        total_timeToAdapterSlider = new String[7];
        servingsToAdapterSlider = new String[7];
        typeToAdapterSlider = new String[7];
        ingredientsToAdapterSlider = new String[7];
        directionToAdapterSlider = new String[7];
        nutritionToAdapterSlider = new String[7];



        // One list of candidate positions per category, filled only when a new draw is needed.
        ArrayList<Integer> nums_array = new ArrayList<Integer>();
        ArrayList<Integer> nums_array_breakfast = new ArrayList<Integer>();
        ArrayList<Integer> nums_array_lunch = new ArrayList<Integer>();
        ArrayList<Integer> nums_array_appetizer = new ArrayList<Integer>();
        ArrayList<Integer> nums_array_soups = new ArrayList<Integer>();
        ArrayList<Integer> nums_array_salad = new ArrayList<Integer>();
        ArrayList<Integer> nums_array_desserts = new ArrayList<Integer>();
        ArrayList<Integer> nums_array_drinks = new ArrayList<Integer>();

        // Seven models, one added per category.
        ArrayList<SectionsDataModel> sliderList = new ArrayList<SectionsDataModel>();

        SectionsDataModel dm;


        // Value i of the saved list indexes category i. As in the category sections, the saved
        // picks are replayed only while each is below that category's row count.
        String[] separated_random = prefs.getString("SliderArray", "6,18,55,32,48,61,23").split(",");
        boolean picksFit = true;
        for (int i = 0; i < 7; i++)
        {
            // For example, a saved 55 against an appetizer table of 40 rows fails the check, and
            // the whole slider is drawn again.
            picksFit &= Integer.parseInt(separated_random[i]) < title2D.get(i).length;
        }

        if(shouldRefresh || !picksFit)
        {

            // As in the category sections, position 0 is left out of every draw.
            for (int i = 1; i < title.length; i++)
            {
                nums_array_breakfast.add(i);
            }
            Collections.shuffle(nums_array_breakfast);

            for (int i = 1; i < titleLunch.length; i++)
            {
                nums_array_lunch.add(i);
            }
            Collections.shuffle(nums_array_lunch);

            for (int i = 1; i < titleAppetizer.length; i++)
            {
                nums_array_appetizer.add(i);
            }
            Collections.shuffle(nums_array_appetizer);


            for (int i = 1; i < titleSoups.length; i++)
            {
                nums_array_soups.add(i);
            }
            Collections.shuffle(nums_array_soups);

            for (int i = 1; i < titleSalad.length; i++)
            {
                nums_array_salad.add(i);
            }
            Collections.shuffle(nums_array_salad);

            for (int i = 1; i < titleDesserts.length; i++)
            {
                nums_array_desserts.add(i);
            }
            Collections.shuffle(nums_array_desserts);

            for (int i = 1; i < titleDrinks.length; i++)
            {
                nums_array_drinks.add(i);
            }
            Collections.shuffle(nums_array_drinks);


            Collections.shuffle(nums_array);



            sb = new StringBuilder();

            // Category i takes position i of its own shuffled list: breakfast uses get(0) and
            // drinks get(6). Category i therefore needs at least i+2 rows, so drinks needs 8.
            for (int i = 0; i < 7; i++)
            {
                if(i==0)
                {
                    // The saved value is the row position itself, slot i of the SliderArray list.
                    sb.append(nums_array_breakfast.get(i)+",");
                    titleToAdapterSlider[i] = title2D.get(i)[nums_array_breakfast.get(i)];
                    timeToAdapterSlider[i] = time2D.get(i)[nums_array_breakfast.get(i)];
                    total_timeToAdapterSlider[i] = total_time2D.get(i)[nums_array_breakfast.get(i)];
                    servingsToAdapterSlider[i] = servings2D.get(i)[nums_array_breakfast.get(i)];
                    typeToAdapterSlider[i] = type2D.get(i)[nums_array_breakfast.get(i)];
                    ingredientsToAdapterSlider[i] = ingredients2D.get(i)[nums_array_breakfast.get(i)];
                    directionToAdapterSlider[i] = directions2D.get(i)[nums_array_breakfast.get(i)];
                    nutritionToAdapterSlider[i] = nutrition2D.get(i)[nums_array_breakfast.get(i)];
                    picToAdapterSlider[i] = pic2D.get(i)[nums_array_breakfast.get(i)];

                }
                else if(i==1)
                {
                    sb.append(nums_array_lunch.get(i)+",");
                    titleToAdapterSlider[i] = title2D.get(i)[nums_array_lunch.get(i)];
                    timeToAdapterSlider[i] = time2D.get(i)[nums_array_lunch.get(i)];
                    total_timeToAdapterSlider[i] = total_time2D.get(i)[nums_array_lunch.get(i)];
                    servingsToAdapterSlider[i] = servings2D.get(i)[nums_array_lunch.get(i)];
                    typeToAdapterSlider[i] = type2D.get(i)[nums_array_lunch.get(i)];
                    ingredientsToAdapterSlider[i] = ingredients2D.get(i)[nums_array_lunch.get(i)];
                    directionToAdapterSlider[i] = directions2D.get(i)[nums_array_lunch.get(i)];
                    nutritionToAdapterSlider[i] = nutrition2D.get(i)[nums_array_lunch.get(i)];
                    picToAdapterSlider[i] = pic2D.get(i)[nums_array_lunch.get(i)];
                }
                else if(i ==2)
                {
                    sb.append(nums_array_appetizer.get(i)+",");
                    titleToAdapterSlider[i] = title2D.get(i)[nums_array_appetizer.get(i)];
                    timeToAdapterSlider[i] = time2D.get(i)[nums_array_appetizer.get(i)];
                    total_timeToAdapterSlider[i] = total_time2D.get(i)[nums_array_appetizer.get(i)];
                    servingsToAdapterSlider[i] = servings2D.get(i)[nums_array_appetizer.get(i)];
                    typeToAdapterSlider[i] = type2D.get(i)[nums_array_appetizer.get(i)];
                    ingredientsToAdapterSlider[i] = ingredients2D.get(i)[nums_array_appetizer.get(i)];
                    directionToAdapterSlider[i] = directions2D.get(i)[nums_array_appetizer.get(i)];
                    nutritionToAdapterSlider[i] = nutrition2D.get(i)[nums_array_appetizer.get(i)];
                    picToAdapterSlider[i] = pic2D.get(i)[nums_array_appetizer.get(i)];
                }
                else if(i==3)
                {
                    sb.append(nums_array_soups.get(i)+",");
                    titleToAdapterSlider[i] = title2D.get(i)[nums_array_soups.get(i)];
                    timeToAdapterSlider[i] = time2D.get(i)[nums_array_soups.get(i)];
                    total_timeToAdapterSlider[i] = total_time2D.get(i)[nums_array_soups.get(i)];
                    servingsToAdapterSlider[i] = servings2D.get(i)[nums_array_soups.get(i)];
                    typeToAdapterSlider[i] = type2D.get(i)[nums_array_soups.get(i)];
                    ingredientsToAdapterSlider[i] = ingredients2D.get(i)[nums_array_soups.get(i)];
                    directionToAdapterSlider[i] = directions2D.get(i)[nums_array_soups.get(i)];
                    nutritionToAdapterSlider[i] = nutrition2D.get(i)[nums_array_soups.get(i)];
                    picToAdapterSlider[i] = pic2D.get(i)[nums_array_soups.get(i)];
                }
                else if(i==4)
                {
                    sb.append(nums_array_salad.get(i)+",");
                    titleToAdapterSlider[i] = title2D.get(i)[nums_array_salad.get(i)];
                    timeToAdapterSlider[i] = time2D.get(i)[nums_array_salad.get(i)];
                    total_timeToAdapterSlider[i] = total_time2D.get(i)[nums_array_salad.get(i)];
                    servingsToAdapterSlider[i] = servings2D.get(i)[nums_array_salad.get(i)];
                    typeToAdapterSlider[i] = type2D.get(i)[nums_array_salad.get(i)];
                    ingredientsToAdapterSlider[i] = ingredients2D.get(i)[nums_array_salad.get(i)];
                    directionToAdapterSlider[i] = directions2D.get(i)[nums_array_salad.get(i)];
                    nutritionToAdapterSlider[i] = nutrition2D.get(i)[nums_array_salad.get(i)];
                    picToAdapterSlider[i] = pic2D.get(i)[nums_array_salad.get(i)];
                }
                else if(i==5)
                {
                    sb.append(nums_array_desserts.get(i)+",");
                    titleToAdapterSlider[i] = title2D.get(i)[nums_array_desserts.get(i)];
                    timeToAdapterSlider[i] = time2D.get(i)[nums_array_desserts.get(i)];
                    total_timeToAdapterSlider[i] = total_time2D.get(i)[nums_array_desserts.get(i)];
                    servingsToAdapterSlider[i] = servings2D.get(i)[nums_array_desserts.get(i)];
                    typeToAdapterSlider[i] = type2D.get(i)[nums_array_desserts.get(i)];
                    ingredientsToAdapterSlider[i] = ingredients2D.get(i)[nums_array_desserts.get(i)];
                    directionToAdapterSlider[i] = directions2D.get(i)[nums_array_desserts.get(i)];
                    nutritionToAdapterSlider[i] = nutrition2D.get(i)[nums_array_desserts.get(i)];
                    picToAdapterSlider[i] = pic2D.get(i)[nums_array_desserts.get(i)];
                }
                else if(i==6)
                {
                    sb.append(nums_array_drinks.get(i)+",");
                    titleToAdapterSlider[i] = title2D.get(i)[nums_array_drinks.get(i)];
                    timeToAdapterSlider[i] = time2D.get(i)[nums_array_drinks.get(i)];
                    total_timeToAdapterSlider[i] = total_time2D.get(i)[nums_array_drinks.get(i)];
                    servingsToAdapterSlider[i] = servings2D.get(i)[nums_array_drinks.get(i)];
                    typeToAdapterSlider[i] = type2D.get(i)[nums_array_drinks.get(i)];
                    ingredientsToAdapterSlider[i] = ingredients2D.get(i)[nums_array_drinks.get(i)];
                    directionToAdapterSlider[i] = directions2D.get(i)[nums_array_drinks.get(i)];
                    nutritionToAdapterSlider[i] = nutrition2D.get(i)[nums_array_drinks.get(i)];
                    picToAdapterSlider[i] = pic2D.get(i)[nums_array_drinks.get(i)];
                }


                // Each model receives the same slider arrays, with slots 0 to i filled at this
                // step.
                dm = new SectionsDataModel(titleToAdapterSlider, timeToAdapterSlider, total_timeToAdapterSlider, servingsToAdapterSlider, typeToAdapterSlider, ingredientsToAdapterSlider, directionToAdapterSlider, nutritionToAdapterSlider, picToAdapterSlider);

                sliderList.add(dm);
            }

            // The saved list holds seven positions plus a trailing comma; the replay branch reads
            // value i back as category i's position.
            prefs.edit().putString("SliderArray", sb.toString()).commit();

        }
        else
            {
            // Reuse the indices stored by the last shuffle, one per category

                for (int i = 0; i < 7; i++) {

                    // Slot i of the saved list indexes category i's arrays, already checked
                    // against that category's row count.
                    titleToAdapterSlider[i] = title2D.get(i)[Integer.parseInt(separated_random[i])];
                    timeToAdapterSlider[i] = time2D.get(i)[Integer.parseInt(separated_random[i])];
                    total_timeToAdapterSlider[i] = total_time2D.get(i)[Integer.parseInt(separated_random[i])];
                    servingsToAdapterSlider[i] = servings2D.get(i)[Integer.parseInt(separated_random[i])];
                    typeToAdapterSlider[i] = type2D.get(i)[Integer.parseInt(separated_random[i])];
                    ingredientsToAdapterSlider[i] = ingredients2D.get(i)[Integer.parseInt(separated_random[i])];
                    directionToAdapterSlider[i] = directions2D.get(i)[Integer.parseInt(separated_random[i])];
                    nutritionToAdapterSlider[i] = nutrition2D.get(i)[Integer.parseInt(separated_random[i])];
                    picToAdapterSlider[i] = pic2D.get(i)[Integer.parseInt(separated_random[i])];

                    dm = new SectionsDataModel(titleToAdapterSlider, timeToAdapterSlider, total_timeToAdapterSlider, servingsToAdapterSlider, typeToAdapterSlider, ingredientsToAdapterSlider, directionToAdapterSlider, nutritionToAdapterSlider, picToAdapterSlider);

                    sliderList.add(dm);
                }
            }


        // Appended after the seven category sections, so the slider is always the last section.
        MainDataModel m = new MainDataModel();
        m.setAllItemsInSection(sliderList);
        allSampleData.add(m);


    }

    /**
     * Each change reruns the whole search and builds a new adapter; it runs on the main thread,
     * including for the empty text set when the box loses focus.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

        // sfetch_db replaces the search arrays before the adapter below reads them.
        sfetch_db(s);
        searchListAdapter = new SearchListAdapter(getActivity(),titleSearch,timeSearch,total_timeSearch,servingsSearch, typeSearch,ingredientsSearch,directionsSearch,nutritionSearch,picSearch);
        searchList.setAdapter(searchListAdapter);

    }

    /**
     * Only onTextChanged reacts to edits; this and afterTextChanged exist to complete the
     * TextWatcher interface.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }

    /**
     * Background loader for the home sections: doInBackground fills every array and allSampleData,
     * and onPostExecute attaches the result on the main thread. As an inner class it keeps a
     * reference to the fragment until it finishes.
     */
    class getData extends  AsyncTask<String, String, String>
    {


        @Override
        protected String doInBackground(String... strings)
        {

            // Call order sets section order in the main list, and every loader must finish before
            // SliderItems reads their arrays.
            fetch_Breakfast("Breakfast");
            fetch_Lunch("Lunch");
            fetch_Appetizer("Appetizers");
            fetch_Soups("Soups");
            fetch_Salad("Salad");
            fetch_Desserts("Desserts");
            fetch_Drinks("Drinks");
            SliderItems();


            // No result is needed; the work is left in the fragment's fields.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // The adapter is created once with all eight sections, using the activity present when
            // the task ends.
            Main_List_Adapter adapter = new Main_List_Adapter(getActivity(), allSampleData);
            firstList.setAdapter(adapter);

        }
    }


}
