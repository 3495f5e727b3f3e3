/*
 * Checks how whole amounts, from zero up into the billions, are spelled out in words, as reported
 * to the converter's listener.
 */
package io.left.core.restaurant_app.ui.invoice;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AmountToWordsConverterTest {

    /**
     * A lambda cannot assign a local variable, so the word goes into a one-slot array. convert
     * calls the listener before it returns.
     */
    static String words(int amount) {
        final String[] shown = new String[1];
        new AmountToWordsConverter(word -> shown[0] = word).convert(amount);
        return shown[0];
    }

    @Test
    public void writesEachRangeOutInWords() {
        assertEquals("zero", words(0));
        assertEquals("seventeen", words(17));
        assertEquals("forty two", words(42));
        assertEquals("ninety", words(90));
        // No "and" is written, and empty groups are skipped, as in "one billion seven".
        assertEquals("three hundred five", words(305));
        assertEquals("one hundred", words(100));
        assertEquals("twelve thousand three hundred forty five", words(12345));
        assertEquals("two million", words(2000000));
        assertEquals("one billion seven", words(1000000007));
    }
}
