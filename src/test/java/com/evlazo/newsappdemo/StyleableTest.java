/*
 * Checks by reflection that each int index constant in R.styleable, named table_attr, selects the
 * attr id from the table array, looking attr up in android.R.attr when it starts with android_ and
 * in R.attr otherwise; then that each array has as many index constants as entries.
 */
package com.evlazo.newsappdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class StyleableTest {

    @Test
    public void indexConstantsPickTheirAttributes() throws Exception {
        Map<String, Integer> indexCounts = new HashMap<>();
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            // Table is the text before the first underscore and attr the rest, so
            // Card_android_color gives Card and android_color.
            String table = field.getName().substring(0, field.getName().indexOf('_'));
            String attr = field.getName().substring(table.length() + 1);
            int[] entries = (int[]) R.styleable.class.getField(table).get(null);
            int expected = attr.startsWith("android_")
                    ? android.R.attr.class.getField(attr.substring("android_".length())).getInt(null)
                    : R.attr.class.getField(attr).getInt(null);
            assertEquals(field.getName(), expected, entries[field.getInt(null)]);
            indexCounts.merge(table, 1, Integer::sum);
        }
        // Uses the per-table counts from the first pass; an array with no index constant fails the
        // null check before lengths are compared.
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() == int[].class) {
                Integer count = indexCounts.get(field.getName());
                assertNotNull(field.getName() + " has no index constants", count);
                assertEquals(field.getName(), (int) count, ((int[]) field.get(null)).length);
            }
        }
    }
}
