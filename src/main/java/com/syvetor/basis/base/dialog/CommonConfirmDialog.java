/*
 * Finds its four views once in the constructor and sends each button's click to one listener that
 * can be swapped at any time. The texts and the listener can be set before or after the dialog is
 * shown.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.syvetor.basis.R;

/**
 * A title, a line of text and two buttons (A: cancel, B: confirm).
 */
public class CommonConfirmDialog extends Dialog {
    private final TextView title;
    private final TextView subTitle;
    private final TextView btnA;
    private final TextView btnB;
    private OnBtnClickListener listener;

    public CommonConfirmDialog(Context context) {
        super(context);
        // Runs in the constructor rather than in onCreate, so the findViewById calls below find
        // the views and the final fields are filled before any setter can run.
        setContentView(R.layout.common_confirm_dialog);
        title = findViewById(R.id.confirm_title);
        subTitle = findViewById(R.id.confirm_sub_title);
        btnA = findViewById(R.id.confirm_btn_a);
        btnB = findViewById(R.id.confirm_btn_b);
        // Reads listener at click time, so a listener set after construction is used, and a click
        // with none set does nothing. Nothing here dismisses the dialog, so the listener must do
        // that if it is wanted.
        btnA.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBtnAClick();
            }
        });
        btnB.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBtnBClick();
            }
        });
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setSubTitle(String text) {
        subTitle.setText(text);
    }

    public void setBtnAText(String text) {
        btnA.setText(text);
    }

    public void setBtnBText(String text) {
        btnB.setText(text);
    }

    /**
     * Replaces any earlier listener; passing null makes both buttons do nothing.
     */
    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    /** The two buttons' clicks. */
    public interface OnBtnClickListener {
        void onBtnAClick();

        void onBtnBClick();
    }
}
