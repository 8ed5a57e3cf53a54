/*
 * Checks by reflection that each id field in R's nested classes, styleable excepted, has 0x7f as
 * its top byte, shares one type byte with its own class, uses a type byte no other class uses, and
 * repeats no other id.
 */
package com.evlazo.newsappdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class ResourceIdsTest {

    @Test
    public void eachTypeHoldsDistinctAppIdsOfOneTypeByte() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            if (type == R.styleable.class) {
                continue;
            }
            // Set from the first field only, so a nested class with no fields claims no type byte
            // and adds nothing to the final count.
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // For 0x7f0a0003, the unsigned shift gives 0x7f and the type byte below is 0x0a.
                assertEquals(name + " is not an app id", 0x7f, id >>> 24);
                if (typeByte == null) {
                    typeByte = (id >> 16) & 0xff;
                    String owner = typeOwners.put(typeByte, type.getSimpleName());
                    assertNull("type byte shared with " + owner, owner);
                }
                assertEquals(name + " has another type byte", (int) typeByte, (id >> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        assertEquals(13, typeOwners.size());
    }
}
