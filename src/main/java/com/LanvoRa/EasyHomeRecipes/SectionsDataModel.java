/*
 * Holds one category's recipes column-wise. The constructor stores nine arrays, and each getter
 * returns its array unchanged. Callers rely on every array having the same length, so that one
 * index picks a recipe across all nine.
 */
package com.LanvoRa.EasyHomeRecipes;

/**
 * One section's recipes as nine parallel arrays: index i of each array is a field of the same
 * recipe. The arrays are kept by reference.
 */
public class SectionsDataModel {

    /**
     * No length check is made, so a shorter array throws on an index the others have.
     */
    private String[] title, time, total_time, servings, type, ingredients, directions, nutrition, pic;

    public SectionsDataModel(String[] title, String[] time, String[] total_time, String[] servings, String[] type, String[] ingredients, String[] directions, String[] nutrition, String[] pic) {
        this.title = title;
        this.time = time;
        this.total_time = total_time;
        this.servings = servings;
        this.type = type;
        this.ingredients = ingredients;
        this.directions = directions;
        this.nutrition = nutrition;
        this.pic = pic;
    }

    /**
     * Each getter returns the stored array itself, so a write into it changes what every holder of
     * this model sees.
     */
    public String[] getTitle() {
        return title;
    }

    public String[] getTime() {
        return time;
    }

    public String[] getTotal_time() {
        return total_time;
    }

    public String[] getServings() {
        return servings;
    }

    public String[] getType() {
        return type;
    }

    public String[] getIngredients() {
        return ingredients;
    }

    public String[] getDirections() {
        return directions;
    }

    public String[] getNutrition() {
        return nutrition;
    }

    public String[] getPic() {
        return pic;
    }
}
