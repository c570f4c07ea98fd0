/*
 * Holds a list of SectionsDataModel entries as a plain bean. The list is stored and returned as
 * the same reference, without copying.
 */
package com.LanvoRa.EasyHomeRecipes;

import java.util.ArrayList;

public class MainDataModel {

    private ArrayList<SectionsDataModel> allItemsInSection;

    /**
     * Leaves the list null until setAllItemsInSection is called.
     */
    public MainDataModel() {
    }

    //  Constructor

    public MainDataModel(ArrayList<SectionsDataModel> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }

    public ArrayList<SectionsDataModel> getAllItemsInSection() {
        return allItemsInSection;
    }

    public void setAllItemsInSection(ArrayList<SectionsDataModel> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }
}
