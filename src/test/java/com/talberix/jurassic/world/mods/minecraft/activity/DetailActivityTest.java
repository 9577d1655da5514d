/*
 * Tests the skin detail screen as reached from the main list. They cover the tapped skin's title,
 * its matching parts, the part and pack links, the confirmation dialogs before packs, and Back.
 * Remote data is off under the Settings rule, so the bundled asset supplies the data. Its first
 * two skins are expected to be "Red Skin.png" and "Blue Skin.png".
 */
package com.talberix.jurassic.world.mods.minecraft.activity;

import static com.talberix.jurassic.world.mods.minecraft.TestSupport.answer;
import static com.talberix.jurassic.world.mods.minecraft.TestSupport.click;
import static com.talberix.jurassic.world.mods.minecraft.TestSupport.dialogMessage;
import static com.talberix.jurassic.world.mods.minecraft.TestSupport.laidOut;
import static com.talberix.jurassic.world.mods.minecraft.TestSupport.next;
import static com.talberix.jurassic.world.mods.minecraft.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talberix.jurassic.world.mods.minecraft.R;
import com.talberix.jurassic.world.mods.minecraft.TestSupport;
import com.talberix.jurassic.world.mods.minecraft.adapter.SkinAdapter;
import com.talberix.jurassic.world.mods.minecraft.config.SettingsAds;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    @Rule
    public final TestSupport.Settings settings = new TestSupport.Settings();

    /** Taps a skin on the main screen, on its image or its card, and opens the screen that this starts. */
    private static DetailActivity open(int row, int view) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // laidOut gives the list a 1000 by 5000 size so that rows 0 and 1 are bound before a child
        // view is clicked.
        laidOut(main, R.id.recskin).getChildAt(row).findViewById(view).performClick();
        // The intent the main screen started is used to build the detail screen, so whatever the
        // tap set, such as SkinAdapter.nameimg, is already in place.
        return Robolectric.buildActivity(DetailActivity.class, next(main)).setup().get();
    }

    @Test
    public void aTappedSkinShowsItsNameAndItsPartsAndAPartOpensItsLink() {
        // Opening by the image and, below, by the card checks that both targets lead to the same
        // screen.
        DetailActivity detail = open(0, R.id.imageView);
        assertEquals("Red Skin.png", ((TextView) detail.findViewById(R.id.txt_judul)).getText().toString());
        RecyclerView parts = laidOut(detail, R.id.recpart);
        // Red Skin has exactly two parts in the bundled data; tapping the second one's image opens
        // its .mcpack address.
        assertEquals(2, parts.getChildCount());
        parts.getChildAt(1).findViewById(R.id.imageView).performClick();
        assertEquals("https://example.com/red-part-2.mcpack", started(detail));
    }

    @Test
    public void packButtonsAskFirstAndYesOpensTheirLinks() {
        DetailActivity detail = open(1, R.id.cd_klik);
        click(detail, "Behavior Pack");
        // The message names the pack kind and the full skin name, .png included.
        assertEquals("Are you sure want to download this Behavior Packs of Blue Skin.png ?", dialogMessage());
        // No closes the dialog without starting anything; the same button is then asked again and
        // answered with Yes.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(started(detail));

        click(detail, "Behavior Pack");
        answer(DialogInterface.BUTTON_POSITIVE);
        // Yes opens the Behavior Pack address of the Blue skin, which differs from its Resource
        // Pack address checked next.
        assertEquals("https://example.com/blue-behavior.mcpack", started(detail));

        click(detail, "Resource Pack");
        assertEquals("Are you sure want to download this Resource Packs of Blue Skin.png ?", dialogMessage());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://example.com/blue-resource.mcpack", started(detail));

        // The Back button finishes the detail screen.
        click(detail, "Back");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void partsMatchTheSkinNameExactly() {
        // The name is set in lower case, unlike "Red Skin.png" in the data. Zero parts shows that
        // matching is case-sensitive. The activity is built with no intent, so only this static
        // field selects the skin.
        SkinAdapter.nameimg = "red skin.png";
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.recpart)).getAdapter().getItemCount());
    }
}
