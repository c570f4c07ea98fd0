/*
 * Shows one recipe whose fields arrive as Intent extras. It splits those fields on ► (and on a
 * Note or Tips marker) into arrays that feed four vertical RecyclerViews, fills the two header
 * views and loads the picture. A heart button reads and writes the favorit table of the private
 * file_data database, and isFavorite carries the result between clicks. The collapsing app bar
 * switches the toolbar header's visibility through onOffsetChanged. A native ad is requested
 * during creation and drawn into its layout once it loads, and going back counts visits in
 * app_prefs.
 */
package com.LanvoRa.EasyHomeRecipes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.LanvoRa.EasyHomeRecipes.Adapters.DirectionsListAdapter;
import com.LanvoRa.EasyHomeRecipes.Adapters.IngredientsListAdapter;
import com.LanvoRa.EasyHomeRecipes.Adapters.NoteListAdapter;
import com.LanvoRa.EasyHomeRecipes.Adapters.NutritionListAdapter;
import com.LanvoRa.EasyHomeRecipes.CollapsingToolsbar.HeaderView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import xyz.hanks.library.bang.SmallBangView;

/**
 * Registers itself as the app bar's offset listener in initUi, so scrolling the collapsing header
 * calls onOffsetChanged.
 */
public class RecipesDetailActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {




    /**
     * True while toolbarHeaderView is hidden; starting false makes the first callback short of
     * full collapse hide it.
     */
    private boolean isHideToolbarView = false;
    @BindView(R.id.float_header_view)
    protected HeaderView floatHeaderView;
    /**
     * Not bound by ButterKnife; it is looked up in onCreate before initUi binds text to it.
     */
    protected HeaderView toolbarHeaderView;
    @BindView(R.id.appbar)
    protected AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.image)
    protected ImageView imageView;

    int position;
    SmallBangView smallBang;
    /**
     * Raw extras kept as given, because the same values are the insert row and the full-row match
     * for delete.
     */
    String title,time,servings,type,ingredients,directions,nutritions,pic,total_time;
    RecyclerView ingredient_list,directions_list,note_list,nutrition_list;
    String[] Ingredient_array,Directions_array,Note_array,Nutrition_array,Direction_split;
    TextView expandBtn,servings_txt,note_txt_main;
    SQLiteDatabase db_connect;
    Cursor db_cursor ;
    boolean isFavorite = false;
    ExpandableLayout expandableView;
    NativeAdLayout nativeAdLayout;
    LinearLayout Note_LinearLayout;
    NativeAd nativeAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipes_detail);
        // Must follow setContentView, since the annotated fields are found in the layout just
        // inflated.
        ButterKnife.bind(this);

        // Loading is asynchronous; LoadNativeAd later runs from the listener and finds its views
        // in the content view already set here.
        RequestNativeAd();

        servings_txt = findViewById(R.id.servings_txt);
        note_txt_main = findViewById(R.id.note_txt_main);
        Note_LinearLayout = findViewById(R.id.note_view);
        toolbarHeaderView = findViewById(R.id.toolbar_header_view);
        expandableView = findViewById(R.id.expandable_layout);

        expandBtn = findViewById(R.id.expand_btn);
        // Toggles the collapsible info panel and switches the button label to match the new state.
        expandBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(expandableView.isExpanded()) {
                    expandableView.collapse();
                    expandBtn.setText(getString(R.string.viewInfo));
                }else
                {
                    expandableView.expand();
                    expandBtn.setText(getString(R.string.hideInfo));
                }
            }
        });

        ingredient_list = findViewById(R.id.ingridients_list);
        LinearLayoutManager ingredient_layoutManager = new LinearLayoutManager(this);
        ingredient_layoutManager.setOrientation(RecyclerView.VERTICAL);
        ingredient_list.setLayoutManager(ingredient_layoutManager);
        // Each list is laid out in full and moves with the page, instead of scrolling on its own.
        ingredient_list.setNestedScrollingEnabled(false);
        ingredient_list.setHasFixedSize(true);


        directions_list = findViewById(R.id.directions_list);
        LinearLayoutManager direction_layoutManager = new LinearLayoutManager(this);
        ingredient_layoutManager.setOrientation(RecyclerView.VERTICAL);
        directions_list.setLayoutManager(direction_layoutManager);
        directions_list.setNestedScrollingEnabled(false);
        directions_list.setHasFixedSize(true);

        note_list = findViewById(R.id.note_list);
        LinearLayoutManager note_layoutManager = new LinearLayoutManager(this);
        ingredient_layoutManager.setOrientation(RecyclerView.VERTICAL);
        note_list.setLayoutManager(note_layoutManager);
        note_list.setNestedScrollingEnabled(false);
        note_list.setHasFixedSize(true);

        nutrition_list = findViewById(R.id.nutrition_list);
        LinearLayoutManager nutrition_layoutManager = new LinearLayoutManager(this);
        ingredient_layoutManager.setOrientation(RecyclerView.VERTICAL);
        nutrition_list.setLayoutManager(nutrition_layoutManager);
        nutrition_list.setNestedScrollingEnabled(false);
        nutrition_list.setHasFixedSize(true);

        // Missing extras come back null; ingredients, directions and nutrition are trimmed below,
        // so those three must be present.
        title = getIntent().getStringExtra("title");
        time = getIntent().getStringExtra("time");
        pic = getIntent().getStringExtra("pic");
        servings = getIntent().getStringExtra("servings");
        ingredients = getIntent().getStringExtra("ingredients");
        directions = getIntent().getStringExtra("directions");
        nutritions = getIntent().getStringExtra("nutrition");
        type = getIntent().getStringExtra("type");
        total_time = getIntent().getStringExtra("total_time");
        position = getIntent().getIntExtra("position",0);

        // With servings "4" the label reads "For 4".
        String str="For " + servings;
        servings_txt.setText(str);
        setSupportActionBar(toolbar);

        // The escaped ► matches the character literally; a trimmed "►Salt►Pepper" splits to ["",
        // "Salt", "Pepper"], and the loop below drops the leading empty entry.
        Ingredient_array = ingredients.trim().split("\\►");

        // Raw list used only to filter out empty strings before the array is rebuilt for the
        // adapter.
        List temp = new ArrayList();
        for(int i=0; i<Ingredient_array.length; i++){
            if(!Ingredient_array[i].equals("")){
                temp.add(Ingredient_array[i]);
            }
        }
        Ingredient_array = (String[]) temp.toArray (new String [temp.size ()]);
        IngredientsListAdapter ingredient_adapter = new IngredientsListAdapter(this,Ingredient_array);
        ingredient_list.setAdapter(ingredient_adapter);


        // Note is tested first, so if both markers occur the text is split at the Note marker;
        // everything before the marker becomes steps and everything after becomes the note items.
        if(directions.contains("<b>Note:</b>"))
        {
            Direction_split = directions.trim().split("<b>Note:</b>");
            Directions_array = Direction_split[0].trim().split("\\►");
            // Note items are separated by ✦ followed by a space.
            Note_array = Direction_split[1].trim().split("\\✦ ");
            Note_LinearLayout.setVisibility(View.VISIBLE);
            // The heading shows whichever marker was found.
            note_txt_main.setText("Note:");
            List temp1 = new ArrayList();
            for(int i=0; i<Note_array.length; i++){
                if(!Note_array[i].equals("")){
                    temp1.add(Note_array[i]);
                }
            }
            Note_array = (String[]) temp1.toArray (new String [temp1.size ()]);
            NoteListAdapter note_adapter = new NoteListAdapter(this,Note_array);
            note_list.setAdapter(note_adapter);
        }else if(directions.contains("<b>Tips:</b>"))
        {
            Direction_split = directions.trim().split("<b>Tips:</b>");
            Directions_array = Direction_split[0].trim().split("\\►");
            Note_array = Direction_split[1].trim().split("\\✦ ");
            Note_LinearLayout.setVisibility(View.VISIBLE);
            note_txt_main.setText("Tips:");
            List temp1 = new ArrayList();
            for(int i=0; i<Note_array.length; i++){
                // Unlike the Note branch, entries of one to three spaces are also discarded here.
                if(!Note_array[i].equals("") && !Note_array[i].equals(" ") && !Note_array[i].equals("  ") && !Note_array[i].equals("   ")){
                    temp1.add(Note_array[i]);
                }
            }
            Note_array = (String[]) temp1.toArray (new String [temp1.size ()]);
            NoteListAdapter note_adapter = new NoteListAdapter(this,Note_array);
            note_list.setAdapter(note_adapter);
        }
        else
        {
            // With no marker the whole text is steps and the note section takes no space.
            Directions_array = directions.trim().split("\\►");
            Note_LinearLayout.setVisibility(View.GONE);
        }


        // Same empty-entry filter as for ingredients, applied to whichever steps array the branch
        // above produced.
        List temp2 = new ArrayList();
        for(int i=0; i<Directions_array.length; i++){
            if(!Directions_array[i].equals("")){
                temp2.add(Directions_array[i]);
            }
        }
        Directions_array = (String[]) temp2.toArray (new String [temp2.size ()]);
        DirectionsListAdapter direction_adapter = new DirectionsListAdapter(this,Directions_array);
        directions_list.setAdapter(direction_adapter);

        // Nutrition facts are split and filtered the same way as ingredients.
        Nutrition_array = nutritions.trim().split("\\►");
        List temp3 = new ArrayList();
        for(int i=0; i<Nutrition_array.length; i++){
            if(!Nutrition_array[i].equals("")){
                temp3.add(Nutrition_array[i]);
            }
        }
        Nutrition_array = (String[]) temp3.toArray (new String [temp3.size ()]);

        NutritionListAdapter nutrition_adapter = new NutritionListAdapter(this,Nutrition_array);
        nutrition_list.setAdapter(nutrition_adapter);

        smallBang = findViewById(R.id.smallbang);

        // Favorite state comes from a lookup by title alone; moveToFirst is true when at least one
        // row matches.
        db_connect = openOrCreateDatabase("file_data", MODE_PRIVATE,null);
        db_cursor = db_connect.rawQuery("select * from favorit where title=?", new String[]{title});
        if (db_cursor.moveToFirst()) {
            smallBang.setSelected(true);
            isFavorite = true;
        }else
        {
            smallBang.setSelected(false);
        }
        // Both are closed right after the lookup, so no connection stays open between clicks.
        db_cursor.close();
        db_connect.close();

        smallBang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The connection is opened again because the previous lookup, insert, delete or
                // cancel closed it.
                db_connect = openOrCreateDatabase("file_data", MODE_PRIVATE,null);
                db_cursor = db_connect.rawQuery("select * from favorit where title=?", new String[]{title});
                db_cursor.close();
                // An existing favorite needs confirmation before removal; a new one is saved
                // straight away.
                if (isFavorite) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(RecipesDetailActivity.this);
                    // With cancelling disabled the dialog closes only through its two buttons,
                    // each of which closes db_connect.
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setMessage("Do You Want To Delete Recipe From Favourites List?");
                    dialogBuilder.setPositiveButton("Remove", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Every one of the nine columns must equal this recipe's extras, so
                            // only a row identical to what was passed in is removed.
                            db_connect.delete("favorit", "title=? and time=? and total_time=? and servings=? and type=? and ingredients=? and directions=? and nutrition=? and pic=?", new String[]{title,time,total_time,servings,type,ingredients,directions,nutritions,pic});
                            db_connect.close();
                            smallBang.setSelected(false);
                            smallBang.likeAnimation();
                            isFavorite = false;
                        }
                    });

                    dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            db_connect.close();
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();
                }else {
                    // The heart is shown as selected before the insert runs.
                    smallBang.setSelected(true);
                    smallBang.likeAnimation();
                    // The insert is positional, so the favorit table's columns must be in this
                    // exact order: title, time, total_time, servings, type, ingredients,
                    // directions, nutrition, pic.
                    db_connect.execSQL("insert into favorit values(?,?,?,?,?,?,?,?,?)", new Object[]{title,time,total_time,servings,type,ingredients,directions,nutritions,pic});
                    db_connect.close();
                    Toast.makeText(RecipesDetailActivity.this, "Recipe is Added to Your Favourites List", Toast.LENGTH_SHORT).show();
                    isFavorite = true;
                }
            }
        });

        initUi();
    }

    /**
     * Runs last in onCreate, after toolbarHeaderView is found and title, time and pic are read.
     */
    private void initUi(){
        appBarLayout.addOnOffsetChangedListener(this);
        toolbarHeaderView.bindTo(title,time);
        floatHeaderView.bindTo(title,time);
        // Picasso fetches the picture asynchronously and sets it on imageView when it arrives.
        Picasso.get().load(pic).into(imageView);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // verticalOffset runs from 0 when fully expanded to -maxScroll when fully collapsed. With
        // maxScroll 400 and verticalOffset -200, percentage is 0.5.
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        // Only full collapse gives 1; flipping the flag means visibility changes once per
        // transition. From the start (flag false), offset 0 hides the header and sets the flag,
        // and reaching -maxScroll shows it and clears the flag.
        if(percentage == 1f && isHideToolbarView){
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;

        } else if(percentage < 1f && !isHideToolbarView){
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }


    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        // Counts back presses: a stored 2 becomes 3, and the next press with 3 stored writes 0. A
        // true "later" flag also writes 0.
        int i = prefs.getInt("count", 0);
        boolean remind = prefs.getBoolean("later", false);
        if(i==3 || remind) {
            editor.putInt("count", 0);
            editor.apply();
        }else
        {
            int count = prefs.getInt("count", 0)+1;
            if(editor!=null) {
                editor.putInt("count",count);
                editor.commit();
            }

        }
        finish();
    }

    /**
     * Fills the ad views from nativeAd; it is called only from onAdLoaded, once the ad's content
     * exists.
     */
    public void LoadNativeAd() {


        NativeAdLayout nativeAdLayout= findViewById(R.id.nativelayout);

        // The view with id native_ad_media is held in nativeAdIcon and native_ad_icon in adMedia;
        // both go to registerViewForInteraction under these names.
        MediaView nativeAdIcon = findViewById(R.id.native_ad_media);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody= findViewById(R.id.native_ad_body);
        TextView sponsorLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);
        MediaView adMedia = findViewById(R.id.native_ad_icon);

        // Setting the Text
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // The sponsored label is fixed text, while the other texts come from the loaded ad.
        sponsorLabel.setText("sponsored");
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        // Create a Facebook Advertising Choices icon and add it to the LinearLayout.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Index 0 puts the choices icon first, and each call adds one more view to the container.
        adChoicesContainer.addView(adOptionsView, 0);

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adMedia);
        clickableViews.add(nativeAdIcon);
        // Taps on either media view or the button count as ad clicks.
        clickableViews.add(nativeAdCallToAction);
        // Register the media views and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(nativeAdLayout, nativeAdIcon, adMedia, clickableViews);

    }

    public void RequestNativeAd()
    {
        // The ad placement id is read from the fb_native string resource.
        nativeAd = new NativeAd(this, getString(R.string.fb_native));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad object other than the one currently held.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                LoadNativeAd();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading starts here; the result arrives later through the listener above.
        nativeAd.loadAd();
    }

}
