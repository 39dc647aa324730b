/*
 * Plain holder for a category's name, image count, image path, icNext value and id, all kept as
 * strings with one getter and setter each and no derived values.
 */
package com.prisanex.Ultra3DWallpapersHD.object;

public class Category {
    private String NameCategory;
    /**
     * The image count is kept as text; nothing here checks that it is numeric.
     */
    private String NumberImage;
    private String CategoryImage;
    private String icNext;
    private String IdCategory;

    /**
     * Four fields start as "", but NumberImage stays null, so getNumberImage returns null until it
     * is set.
     */
    public Category() {
        this.NameCategory = "";
        this.CategoryImage = "";
        this.icNext = "";
        this.IdCategory = "";
    }

    /**
     * Stores every argument as given, nulls included.
     */
    public Category(String aNameCategory, String aNumberImage, String aCategoryImage, String aIcNext, String aIdCategory) {
        this.NameCategory = aNameCategory;
        this.NumberImage = aNumberImage;
        this.CategoryImage = aCategoryImage;
        this.icNext = aIcNext;
        this.IdCategory = aIdCategory;
    }

    public String getIdCategory() {
        return this.IdCategory;
    }

    public void setIdCategory(String aIdCategory) {
        this.IdCategory = aIdCategory;
    }

    public String getNameCategory() {
        return NameCategory;
    }

    public void setNameCategory(String nameCategory) {
        this.NameCategory = nameCategory;
    }

    public String getNumberImage() {
        return NumberImage;
    }

    public void setNumberImage(String numberImage) {
        this.NumberImage = numberImage;
    }

    public String getCategoryImage() {
        return CategoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.CategoryImage = categoryImage;
    }

    public String getIcNext() {
        return icNext;
    }

    public void setIcNext(String icNext) {
        this.icNext = icNext;
    }
}
