/*
 * Keeps one dashboard menu entry as seven strings, all fixed by the single constructor. Only
 * menu_offline and chart_with_data can change afterwards through setters.
 */
package com.jalvono.axpertfieldforceV2.model;

public class DashMenuViewModel {

    /**
     * There is no no-argument constructor, so every instance is built with all seven values,
     * though any of them may be null.
     */
    String menuCap;
    String menuImage;
    String menuStructID;
    String menuType;
    String chart_type;
    String chart_with_data;
    String menu_offline;

    public String getMenu_offline() {
        return menu_offline;
    }

    public void setMenu_offline(String menu_offline) {
        this.menu_offline = menu_offline;
    }

    public String getChart_with_data() {
        return chart_with_data;
    }

    public void setChart_with_data(String chart_with_data) {
        this.chart_with_data = chart_with_data;
    }

    /**
     * Parameter order differs from field order: StructID comes second and image fourth, so callers
     * must follow this list, not the field list.
     */
    public DashMenuViewModel(String caption, String StructID, String type, String image, String chart_type, String chart_with_data, String menu_offline) {
        this.menuCap=caption;
        this.menuImage = image;
        this.menuStructID=StructID;
        this.menuType =type;
        this.chart_type = chart_type;
        this.chart_with_data = chart_with_data;
        this.menu_offline = menu_offline;
    }

    public String getMenuCap() { return menuCap; }

    public String getMenuStructID() { return menuStructID; }

    public String getMenuImage() { return menuImage; }
    public String getMenuType() { return menuType; }


    public String getChart_type() {
        return chart_type;
    }

}
