/*
 * Builds a Dialog from an inflated layout. Builder collects theme, size, gravity and cancel flags,
 * and the private constructor applies them to the dialog and its window once. view() must come
 * before setText, addViewOnclick and build, since they look up views in the inflated layout or set
 * it as content. Defaults are wrap-content in both directions, centred, and cancelable by back and
 * by touching outside. If style() is never called the theme id stays 0, and Dialog then uses its
 * default theme.
 */
package com.eb.car_more_project.customView;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Dialog showing a layout, built with {@link Builder}: theme, size, gravity, texts and click
 * listeners of views inside the layout.
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Builder builder) {
        super(builder.context, builder.themeRes);
        setContentView(builder.view);
        setCancelable(builder.cancel);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        Window window = getWindow();
        // Width, height and gravity go into the window attributes after the content is set.
        // Setting them on the content view would not size the dialog window.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = builder.width;
        lp.height = builder.height;
        lp.gravity = builder.gravity;
        window.setAttributes(lp);
    }

    public static class Builder {
        private final Context context;
        private int themeRes;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.CENTER;
        private boolean cancel = true;
        private boolean cancelTouchout = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder style(int themeRes) {
            this.themeRes = themeRes;
            return this;
        }

        /** Width in dp. */
        public Builder widthdp(int dp) {
            // Rounds to the nearest pixel. Example: 300 dp at density 2.0 gives 600.5, which
            // truncates to 600 px.
            width = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
            return this;
        }

        /** Width in px or a LayoutParams constant. */
        public Builder width(int width) {
            this.width = width;
            return this;
        }

        /** Height in px or a LayoutParams constant. */
        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder view(int layoutRes) {
            // Inflated with no parent, so the root's layout_width and layout_height are dropped,
            // and width and height here decide the size.
            view = LayoutInflater.from(context).inflate(layoutRes, null);
            return this;
        }

        /** Sets the text of a TextView in the layout given to view(). */
        public Builder setText(int viewId, String text) {
            ((TextView) view.findViewById(viewId)).setText(text);
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder cancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
            return this;
        }

        public Builder cancel(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        /**
         * Throws NullPointerException if view() was not called first or the id is not in the
         * layout.
         */
        public Builder addViewOnclick(int viewId, View.OnClickListener listener) {
            view.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
