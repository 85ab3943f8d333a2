package com.quasator.thumbnailmaker.bottomtab.template;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.c_2;
import androidx.fragment.app.m;
import androidx.fragment.app.z;

import com.quasator.thumbnailmaker.R;

public class TemplateHelpDialog extends c_2 {

    /**
     * Each call builds a new dialog and adds it under a fixed tag; nothing checks for one already
     * shown.
     */
    public static void show(m fragment) {
        TemplateHelpDialog instance = new TemplateHelpDialog();
        instance.a(fragment, "template_help_dialog_fragment");
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No title and a transparent window background, so only the inflated layout is visible.
        oa().requestWindowFeature(Window.FEATURE_NO_TITLE);
        oa().getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        View home = inflater.inflate(R.layout.dialog_frag_template_help, container, false);
        Button gotit = (Button) home.findViewById(R.id.btn_got_it);
        gotit.setOnClickListener(new GotItClickListener(this));
        return home;
    }

    @Override
    public void a(m fragment, String s) {
        z localFragmentTransaction = fragment.a();
        localFragmentTransaction.a(this, s);
        localFragmentTransaction.b();
    }

    public void onGotItClicked(View network) {
        ma();
    }

}
