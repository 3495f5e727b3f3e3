/*
 * Writes a non-negative whole amount out in English words and passes them to the invoice view
 * through convert. Numbers under 20, under 100 and under 1000 are built from the word tables.
 * Larger ones are split at the largest fitting scale, and each part goes back through the same
 * method.
 */
package io.left.core.restaurant_app.ui.invoice;

/**
 * Writes a whole amount out in English words, such as "one hundred twenty three", and hands them
 * to the view.
 */
public class AmountToWordsConverter {

    private static final String[] UNITS = {"zero", "one", "two", "three", "four", "five", "six",
            "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen",
            "sixteen", "seventeen", "eighteen", "nineteen"};
    private static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty",
            "seventy", "eighty", "ninety"};
    private static final String[] SCALES = {"billion", "million", "thousand"};
    private static final int[] SCALE_VALUES = {1000000000, 1000000, 1000};

    private final InvoiceView view;

    public AmountToWordsConverter(InvoiceView view) {
        this.view = view;
    }

    public void convert(int amount) {
        view.showPriceInWords(words(amount));
    }

    private String words(int amount) {
        // amount must be zero or more, because a negative value fails this array lookup.
        if (amount < 20) {
            return UNITS[amount];
        }
        if (amount < 100) {
            // 45 becomes "forty five", and 40 becomes "forty" with no trailing word.
            return TENS[amount / 10] + (amount % 10 == 0 ? "" : " " + UNITS[amount % 10]);
        }
        if (amount < 1000) {
            return UNITS[amount / 100] + " hundred" + (amount % 100 == 0 ? "" : " " + words(amount % 100));
        }
        // Reached only with amount of 1000 or more, so the loop stops by the thousand entry at the
        // latest.
        int scale = 0;
        while (amount < SCALE_VALUES[scale]) {
            scale++;
        }
        int rest = amount % SCALE_VALUES[scale];
        // 1234567 splits into words(1) + " million" + words(234567), which gives "one million two
        // hundred thirty four thousand five hundred sixty seven".
        return words(amount / SCALE_VALUES[scale]) + " " + SCALES[scale] + (rest == 0 ? "" : " " + words(rest));
    }
}
