/*
 * Dialog fragment that shows template help and is closed by its button. The static show creates a
 * new instance and adds it under a fixed tag through the overridden show below.
 */
package com.quasator.thumbnailmaker.bottomtab.template;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quasator.thumbnailmaker.R;

public class TemplateHelpDialog extends DialogFragment {

    public static void show(FragmentManager fragment) {
        TemplateHelpDialog instance = new TemplateHelpDialog();
        instance.show(fragment, "template_help_dialog_fragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removing the title bar and making the window background transparent leaves only the
        // inflated layout visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        View home = inflater.inflate(R.layout.dialog_frag_template_help, container, false);
        Button gotit = home.findViewById(R.id.btn_got_it);
        gotit.setOnClickListener(new GotItClickListener(this));
        return home;
    }

    @Override
    public void show(FragmentManager fragment, String s) {
        FragmentTransaction localFragmentTransaction = fragment.beginTransaction();
        localFragmentTransaction.add(this, s);
        localFragmentTransaction.commitAllowingStateLoss();
    }

    public void onGotItClicked(View network) {
        dismiss();
    }

}
