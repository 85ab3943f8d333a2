/*
 * Bottom-anchored, full-width menu with report and cancel actions. Report dismisses and then calls
 * the callback's onReport; cancel only dismisses. The dialog is not cancelable, so one of these
 * two views must close it.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasator.thumbnailmaker.R;

public class ReportMenuDialog extends AlertDialog {

    private ReportMenuCallback listener;

    public ReportMenuDialog(Context context, ReportMenuCallback l) {
        super(context,R.style.dialog);
        listener = l;
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancel(){
        dismiss();
    }

    @OnClick(R.id.tv_report)
    public void clickReport(){
        // With a null listener, a tap on report does nothing and the dialog stays open.
        if (listener != null) {
            dismiss();
            listener.onReport();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_report_menu);
        // The window attributes are changed on the object that getAttributes returns and then
        // applied again with setAttributes. Zero decor padding lets the content reach the screen
        // edges.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(lp);
        setCancelable(false);
        ButterKnife.bind(this);
    }

    public interface ReportMenuCallback{
        void onReport();
    }
}
