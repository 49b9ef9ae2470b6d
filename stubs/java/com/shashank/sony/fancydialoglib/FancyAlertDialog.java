// Stand-in for the FancyAlertDialog library's dialog: build() shows a plain Dialog with icon, title and two buttons that close it and call their listeners.
package com.shashank.sony.fancydialoglib;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library, which inflates its own styled layout, this stub builds a plain Dialog from
 * views made in code and shows it as soon as build() runs, with no animation.
 */
public class FancyAlertDialog {

    private FancyAlertDialog(Builder b) {
        Dialog dialog = new Dialog(b.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(b.cancellable);
        LinearLayout root = new LinearLayout(b.activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(b.backgroundColor);
        if (b.icon == Icon.Visible) {
            ImageView image = new ImageView(b.activity);
            image.setImageResource(b.iconRes);
            root.addView(image);
        }
        TextView title = new TextView(b.activity);
        title.setText(b.title);
        root.addView(title);
        LinearLayout buttons = new LinearLayout(b.activity);
        buttons.addView(button(b.activity, dialog, b.negativeText, b.negativeColor, b.negativeListener));
        buttons.addView(button(b.activity, dialog, b.positiveText, b.positiveColor, b.positiveListener));
        root.addView(buttons);
        dialog.setContentView(root);
        dialog.show();
    }

    private static Button button(Activity activity, Dialog dialog, String text, int color,
            FancyAlertDialogListener listener) {
        Button button = new Button(activity);
        button.setText(text);
        button.setBackgroundColor(color);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.OnClick();
            }
        });
        return button;
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String negativeText;
        private String positiveText;
        private int backgroundColor;
        private int negativeColor;
        private int positiveColor;
        private int iconRes;
        private Icon icon = Icon.Gone;
        private boolean cancellable = true;
        private FancyAlertDialogListener positiveListener;
        private FancyAlertDialogListener negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setNegativeBtnText(String text) {
            negativeText = text;
            return this;
        }

        public Builder setNegativeBtnBackground(int color) {
            negativeColor = color;
            return this;
        }

        public Builder setPositiveBtnText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setPositiveBtnBackground(int color) {
            positiveColor = color;
            return this;
        }

        /**
         * The chosen animation is dropped, so the dialog appears without the library's entrance
         * effect.
         */
        public Builder setAnimation(Animation animation) {
            return this;
        }

        public Builder isCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        public Builder setIcon(int iconRes, Icon icon) {
            this.iconRes = iconRes;
            this.icon = icon;
            return this;
        }

        public Builder OnPositiveClicked(FancyAlertDialogListener listener) {
            positiveListener = listener;
            return this;
        }

        public Builder OnNegativeClicked(FancyAlertDialogListener listener) {
            negativeListener = listener;
            return this;
        }

        public FancyAlertDialog build() {
            return new FancyAlertDialog(this);
        }
    }
}
