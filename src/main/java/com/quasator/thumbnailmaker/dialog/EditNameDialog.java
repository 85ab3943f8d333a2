/*
 * Asks the user for a name and brings up the soft keyboard by itself. onCreate inflates the
 * layout, clears the flag that blocks the keyboard and calls initViews. That fills in the initial
 * name, wires cancel and OK, starts a 300 ms timer that shows the keyboard, and builds a layout
 * listener that onStart adds to the anchor view's tree and onStop removes.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.quasator.thumbnailmaker.common.ScreenUtil;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.util.ToastUtils;

public class EditNameDialog extends AlertDialog {

    private EditNameListener listener;
    private Activity activity;
    private View anchorView;
    private String initialName;
    private ForwardingGlobalLayoutListener layoutListener;
    /**
     * Package-private so KeyboardShowTimer can hand this field to showKeyboard.
     */
    EditText nameInput;

    public EditNameDialog(Activity activity, String initialName, View anchorView1, EditNameListener listener) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.initialName = initialName;
        this.listener =listener;
        anchorView = anchorView1;
    }

    private void initViews() {
        nameInput =  findViewById(R.id.et_name);
        findViewById(R.id.btn_cancel).setOnClickListener(new ForwardingClickTwoListener(this));

        findViewById(R.id.btn_ok).setOnClickListener(new ForwardingClickThreeListener(this));

        if (!TextUtils.isEmpty(initialName)) {
            nameInput.setText(initialName);
            // Places the cursor after the last character; for example, a 5-letter name puts it at
            // index 5.
            nameInput.setSelection(nameInput.getText().toString().length());
        }

        KeyboardShowTimer timer = new KeyboardShowTimer(this, 300, 300);
        timer.start();

        // Built here, during onCreate, so it exists before onStart registers it, since a Dialog
        // runs onCreate before onStart on its first show.
        layoutListener = new ForwardingGlobalLayoutListener(this);

    }

    /**
     * Treats a gap of more than 10 between the screen height and the visible frame's bottom as the
     * keyboard being open. For example, a gap of 720 shows the cursor and a gap of 0 hides it.
     */
    public void adjustCursorVisibility() {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int heightDiff = ScreenUtil.getScreenHeight(activity) - r.bottom;
        Log.e("initView", heightDiff + "");
        if (heightDiff > 10) {
            Log.e("initView", "s");
            nameInput.setCursorVisible(true);
        } else {
            Log.e("initView", "ss");
            nameInput.setCursorVisible(false);
        }
    }

    public void onCancelClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void showKeyboard(EditText t){
       if(t!=null){
           //设置可获得焦点
           t.setFocusable(true);
           // The field is made focusable and focused before showSoftInput, since the input method
           // serves the view that has focus.
           t.setFocusableInTouchMode(true);
           //请求获得焦点
           t.requestFocus();
           //调用系统输入法
           InputMethodManager inputManager = (InputMethodManager)
                   activity.getSystemService(Context.INPUT_METHOD_SERVICE);
           inputManager.showSoftInput(t, 0);
       }
    }

    public void onConfirmClick(View view) {

        // An empty field only shows a toast, and a non-empty name goes to the listener; neither
        // branch dismisses the dialog, so the listener decides when it closes.
        if (TextUtils.isEmpty(nameInput.getText().toString())) {
            ToastUtils.showShortToast("Please enter your name");
        } else if (listener != null) {
            listener.onConfirm(nameInput.getText().toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_name);
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its content has no text editor; clearing it
        // after setContentView lets the soft keyboard show for the custom EditText.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        initViews();

    }

    @Override
    protected void onStart() {
        super.onStart();
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }


    public interface EditNameListener {
        void onConfirm(String name);

        void onCancel();
    }

}
