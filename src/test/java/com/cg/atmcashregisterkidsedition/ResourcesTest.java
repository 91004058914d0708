/*
 * Walks every field of the app's R class and of the ads library's R class. It checks that each id
 * resolves to a resource of the same type and name, and loads or inflates it by type. Inflated
 * layouts are then searched for the collected unityAds view ids. A second test feeds one attribute
 * set through three styleables and checks their index constants.
 */
package com.cg.atmcashregisterkidsedition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Resources are read against the application context for the whole test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfBothRClassesNamesALoadableResource() throws Exception {
        Resources resources = context.getResources();
        // Layouts and view ids are gathered per R class, so each class is checked on its own.
        for (Class<?> r : new Class<?>[] {R.class, com.google.android.gms.ads.R.class}) {
            List<View> layouts = new ArrayList<>();
            List<Field> viewIds = new ArrayList<>();
            for (Class<?> type : r.getDeclaredClasses()) {
                // Styleable fields are int arrays and index ints, not resource ids, and getInt on
                // an array field would throw.
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    String where = type.getSimpleName() + "." + field.getName();
                    assertEquals(where, type.getSimpleName(), resources.getResourceTypeName(id));
                    // Dotted resource names become underscores in R field names, so a style named
                    // Theme.X must match the field Theme_X.
                    assertEquals(where, field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
                    switch (type.getSimpleName()) {
                        case "string": assertFalse(where, resources.getString(id).isEmpty()); break;
                        case "drawable": assertNotNull(where, resources.getDrawable(id, null)); break;
                        case "layout": layouts.add(LayoutInflater.from(context).inflate(id, null)); break;
                        // The returned values are discarded; these cases only require loading not
                        // to throw.
                        case "color": resources.getColor(id, null); break;
                        case "integer": resources.getInteger(id); break;
                        case "style":
                            TypedArray style = context.getTheme().obtainStyledAttributes(
                                    id, new int[] {android.R.attr.windowNoTitle});
                            // Every style must set windowNoTitle true; a style that omits it reads
                            // the false default and fails.
                            assertTrue(where, style.getBoolean(0, false));
                            style.recycle();
                            break;
                        // Only ids whose names start with unityAds are collected for the layout
                        // check below.
                        case "id": if (field.getName().startsWith("unityAds")) viewIds.add(field); break;
                        default: break;
                    }
                }
            }
            // Each R class must inflate exactly four layouts.
            assertEquals(4, layouts.size());
            for (Field field : viewIds) {
                boolean found = false;
                for (View layout : layouts) {
                    // The |= spans all layouts, so an id passes when any one of them holds it.
                    found |= layout.findViewById(field.getInt(null)) != null;
                }
                assertTrue("no layout holds id." + field.getName(), found);
            }
        }
    }

    @Test
    public void styleablesReadTheirAttributesByRsIndexes() {
        // Values are given as text, so enum and boolean attributes are parsed by their declared
        // formats.
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER")
                .addAttribute(R.attr.adUnitId, "unit-1")
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
                .addAttribute(R.attr.imageAspectRatio, "1.5")
                .addAttribute(R.attr.circleCrop, "true")
                .addAttribute(R.attr.buttonSize, "icon_only")
                .addAttribute(R.attr.colorScheme, "light")
                .build();

        // Each styleable index constant is a position within the array passed to
        // obtainStyledAttributes, not a resource id.
        TypedArray ads = context.obtainStyledAttributes(set, R.styleable.AdsAttrs);
        assertEquals("BANNER", ads.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("unit-1", ads.getString(R.styleable.AdsAttrs_adUnitId));
        // adSizes was never added to the set, so it must read as absent.
        assertFalse(ads.hasValue(R.styleable.AdsAttrs_adSizes));

        TypedArray image = context.obtainStyledAttributes(set, R.styleable.LoadingImageView);
        // The enum name adjust_height is expected to resolve to 2.
        assertEquals(2, image.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        assertEquals(1.5f, image.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0f), 0f);
        assertTrue(image.getBoolean(R.styleable.LoadingImageView_circleCrop, false));

        TypedArray button = context.obtainStyledAttributes(set, R.styleable.SignInButton);
        assertEquals(2, button.getInt(R.styleable.SignInButton_buttonSize, -1));
        // The enum name light is expected to resolve to 1, and icon_only above to 2.
        assertEquals(1, button.getInt(R.styleable.SignInButton_colorScheme, -1));
        assertFalse(button.hasValue(R.styleable.SignInButton_scopeUris));
    }
}
