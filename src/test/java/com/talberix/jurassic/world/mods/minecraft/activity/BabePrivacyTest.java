package com.talberix.jurassic.world.mods.minecraft.activity;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BabePrivacyTest {

    @Test
    public void yesOpensMainOnlyOnceTheBoxIsTicked() {
        BabePrivacy activity = Robolectric.buildActivity(BabePrivacy.class).setup().get();
        Button yes = activity.findViewById(R.id.btnYes);
        CheckBox box = activity.findViewById(R.id.chkPrivacy);
        String policy = ((TextView) activity.findViewById(R.id.txtPrivacyPolicy)).getText().toString();
        assertTrue(policy.contains(activity.getString(R.string.app_name) + " Apps Privacy"));
        assertFalse(policy.contains("#StudioName"));

        assertFalse(yes.isEnabled());
        box.setChecked(true);
        assertTrue(yes.isEnabled());
        assertEquals(Color.WHITE, yes.getCurrentTextColor());
        box.setChecked(false);
        assertFalse(yes.isEnabled());
        assertEquals(Color.parseColor("#857F7F"), yes.getCurrentTextColor());

        activity.findViewById(R.id.btnNo).performClick();
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        box.setChecked(true);
        yes.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
