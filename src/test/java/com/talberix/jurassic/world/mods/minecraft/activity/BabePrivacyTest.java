/*
 * Robolectric tests of the privacy screen. The policy text is filled with the app name. The Yes
 * button follows the checkbox, while No and Back keep the user on the screen. With ads on, the ad
 * unit ids are read from LINK_ADS. The Settings rule saves every mutable SettingsAds field and
 * restores it after each test, so the values set here never leak into other tests.
 */
package com.talberix.jurassic.world.mods.minecraft.activity;

import static com.talberix.jurassic.world.mods.minecraft.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talberix.jurassic.world.mods.minecraft.R;
import com.talberix.jurassic.world.mods.minecraft.TestSupport;
import com.talberix.jurassic.world.mods.minecraft.config.SettingsAds;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BabePrivacyTest {
    @Rule
    public final TestSupport.Settings settings = new TestSupport.Settings();

    @Test
    public void yesOpensMainOnlyOnceTheBoxIsTicked() {
        BabePrivacy activity = Robolectric.buildActivity(BabePrivacy.class).setup().get();
        Button yes = activity.findViewById(R.id.btnYes);
        CheckBox box = activity.findViewById(R.id.chkPrivacy);
        String policy = ((TextView) activity.findViewById(R.id.txtPrivacyPolicy)).getText().toString();
        // The policy must name the app followed by " Apps Privacy", with no #StudioName
        // placeholder left in it.
        assertTrue(policy.contains(activity.getString(R.string.app_name) + " Apps Privacy"));
        assertFalse(policy.contains("#StudioName"));

        assertFalse(yes.isEnabled());
        box.setChecked(true);
        assertTrue(yes.isEnabled());
        // Enabled, Yes has white text; disabled again, it turns back to the grey #857F7F, so both
        // directions of the toggle are checked.
        assertEquals(Color.WHITE, yes.getCurrentTextColor());
        box.setChecked(false);
        assertFalse(yes.isEnabled());
        assertEquals(Color.parseColor("#857F7F"), yes.getCurrentTextColor());

        // Neither No nor Back may start an activity or finish the screen while the box is
        // unticked.
        activity.findViewById(R.id.btnNo).performClick();
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        box.setChecked(true);
        yes.performClick();
        // getNextStartedActivity hands out started intents in order; the first one after Yes must
        // be MainActivity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void withAdsOnTheUnitIdsOfTheLastBabeAdsEntryAreLoadedFromLinkAds() throws Exception {
        // The two BabeAds entries differ in every value, so the asserts prove the last entry wins
        // over the first.
        String ads = "{\"BabeAds\":[{\"main_ads_native\":\"n1\",\"main_ads_banner\":\"b1\",\"main_ads_intertitial\":\"i1\",\"main_ads_open\":\"o1\"},"
                + "{\"main_ads_native\":\"n2\",\"main_ads_banner\":\"b2\",\"main_ads_intertitial\":\"i2\",\"main_ads_open\":\"o2\"}]}";
        try (TestSupport.Server server = new TestSupport.Server(200, ads)) {
            // MODE_ADS "on" is what makes the screen fetch LINK_ADS, here the local server's
            // address.
            SettingsAds.MODE_ADS = "on";
            SettingsAds.LINK_ADS = server.url;
            BabePrivacy activity = Robolectric.buildActivity(BabePrivacy.class).setup().get();
            // The open-ads id is awaited as the sign that the reply was applied; the other three
            // ids are then checked together as one string, for example "n2 b2 i2".
            idleUntil(() -> "o2".equals(SettingsAds.ADMOB_OPENADS_BABE));
            assertEquals("n2 b2 i2", SettingsAds.MAIN_ADS_NATIVE + " " + SettingsAds.MAIN_ADS_BANNER + " " + SettingsAds.MAIN_ADS_INTER);
            ((CheckBox) activity.findViewById(R.id.chkPrivacy)).setChecked(true);
            // Loading the ads must not stop the checkbox from enabling Yes.
            assertTrue(activity.findViewById(R.id.btnYes).isEnabled());
        }
    }
}
