package io.left.core.restaurant_app.parcel;

/**
 * One category as the category lists show it: the title is its name, the subtitle its image file
 * name.
 */
public class ParcelItem {

    private int id;
    private String title;
    private String subtitle;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
