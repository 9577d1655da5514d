/*
 * Full-screen translucent dialog with no title bar that inflates the layout passed in by the
 * caller and lets callers replace the text of that layout's txtLoadingMessage view.
 */
package com.talberix.jurassic.world.mods.minecraft.config.customeview;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.talberix.jurassic.world.mods.minecraft.R;

public class MyLoadingDialog extends Dialog {

    TextView txtLoadingMessage;

    public MyLoadingDialog(Context context, int dialogView) {
        super(context, android.R.style.Theme_Translucent);
        setCanceledOnTouchOutside(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(dialogView);
        // The last call wins, so touching outside the dialog does close it.
        setCanceledOnTouchOutside(true);

        // The inflated layout must contain a view with this id, or the field stays null and
        // setTextLoadingMessage throws.
        txtLoadingMessage = findViewById(R.id.txtLoadingMessage);
    }

    public void setTextLoadingMessage(String loadingMessage) {
        txtLoadingMessage.setText(loadingMessage);
    }
}
