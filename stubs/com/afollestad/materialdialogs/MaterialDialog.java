// Stand-in for Material Dialogs' MaterialDialog, written from this app's callers:
// a plain dialog with title, content, custom view, progress bar and positive/negative buttons.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

public class MaterialDialog extends Dialog {
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private final Builder builder;
    private ProgressBar progressBar;

    /**
     * The library's Builder makes the dialog through build() or show(); this stub's Builder has
     * neither, so the dialog is made here and must be shown by the caller.
     */
    public MaterialDialog(Builder b) {
        super(b.context, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder = b;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = b.context;
        int pad = (int) (20 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        if (b.title != null) root.addView(text(b.title, 20, b.mediumFont, pad));
        if (b.content != null) root.addView(text(b.content, 16, b.regularFont, pad));
        if (b.progressMax >= 0) {
            progressBar = b.indeterminate ? new ProgressBar(c)
                    : new ProgressBar(c, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(b.progressMax);
            root.addView(progressBar);
        }
        if (b.customView != null) {
            View v = b.customView;
            if (b.wrapInScroll) {
                ScrollView scroll = new ScrollView(c);
                scroll.addView(v);
                v = scroll;
            }
            root.addView(v);
        }
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        // Only negative and positive buttons are made; the library also shows a neutral button,
        // which this stub never adds, so no callback here ever gets DialogAction.NEUTRAL.
        addButton(buttons, b.negativeText, DialogAction.NEGATIVE, b.onNegativeCallback, null);
        addButton(buttons, b.positiveText, DialogAction.POSITIVE, b.onPositiveCallback, b.positiveColor);
        if (buttons.getChildCount() > 0) root.addView(buttons);
        setContentView(root);
        // canceledOnTouchOutside(true) also turns cancelable on, so it goes first
        setCanceledOnTouchOutside(b.canceledOnTouchOutside);
        setCancelable(b.cancelable);
    }

    private TextView text(CharSequence s, int sp, Typeface font, int pad) {
        TextView t = new TextView(builder.context);
        t.setText(s);
        t.setTextSize(sp);
        if (font != null) t.setTypeface(font);
        t.setPadding(0, 0, 0, pad / 2);
        return t;
    }

    private void addButton(LinearLayout bar, CharSequence label, DialogAction which, SingleButtonCallback cb, Integer color) {
        if (label == null) return;
        Button btn = new Button(builder.context, null, android.R.attr.borderlessButtonStyle);
        btn.setText(label);
        if (builder.mediumFont != null) btn.setTypeface(builder.mediumFont);
        if (color != null) btn.setTextColor(color);
        btn.setOnClickListener(v -> {
            if (cb != null) cb.onClick(this, which);
            if (builder.autoDismiss) dismiss();
        });
        bar.addView(btn);
    }

    public void setProgress(int progress) {
        if (progressBar != null) progressBar.setProgress(progress);
    }

    public static class Builder {
        public final Context context;
        public CharSequence title, content, positiveText, negativeText;
        public SingleButtonCallback onPositiveCallback, onNegativeCallback;
        public boolean cancelable = true, canceledOnTouchOutside = true, autoDismiss = true;
        public Typeface regularFont, mediumFont;
        View customView;
        boolean wrapInScroll, indeterminate;
        int progressMax = -1;
        Integer positiveColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int res) {
            return content(context.getText(res));
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            customView = view;
            wrapInScroll = wrapInScrollView;
            return this;
        }

        public Builder positiveColor(int color) {
            positiveColor = color;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            this.indeterminate = indeterminate;
            progressMax = max;
            return this;
        }
    }
}
