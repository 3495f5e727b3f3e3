package io.left.core.restaurant_app.menu;

/**
 * A line of a bill as the invoice and the cash transaction read it: every value is a string, and
 * the fields carry what those screens read from them.
 */
public class MenuItem2 {

    private String name;
    private String description;
    private String category;
    private String image;
    private String option1;
    private String option2;
    private String extra;

    public MenuItem2(String name, String description, String category, String image,
                     String option1, String option2, String extra) {
        this.name = name;
        this.description = description;
        this.category = category;
        this.image = image;
        this.option1 = option1;
        this.option2 = option2;
        this.extra = extra;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getExtra() {
        return extra;
    }
}
