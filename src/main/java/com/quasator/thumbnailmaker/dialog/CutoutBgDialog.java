/*
 * Shows a non-cancelable dialog with a horizontal RecyclerView of background strings and reports
 * the user's pick through BgListener. CutoutBgAdapter tracks the chosen row in selectedPosition,
 * and the cutout button reads that index back, passes the matching string to onBgSelected and
 * closes the dialog.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.adapter.CutoutBgAdapter;

import java.util.List;

public class CutoutBgDialog extends AlertDialog {

    public CutoutBgDialog(Context context, List<String> items,
                          CutoutBgAdapter.BgListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        this.items = items;
    }

    private List<String> items;
    private CutoutBgAdapter.BgListener listener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cutout_bg);
        // Back presses and outside taps do nothing, so only the two buttons can close the dialog.
        setCancelable(false);
        setupViews();
    }

    private void setupViews() {
        RecyclerView rvBg = findViewById(R.id.rv_bg);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBg.setLayoutManager(manager);
        CutoutBgAdapter adapter = new CutoutBgAdapter(getContext(), items, listener);
        rvBg.setAdapter(adapter);
        findViewById(R.id.btn_cancel).setOnClickListener(new CutoutCancelListener(this));
        findViewById(R.id.btn_cutout).setOnClickListener(new CutoutItemListener(this,
                adapter));
    }

    public void onCancelClick(View view) {
        dismiss();
    }

    public void onCutoutClick(CutoutBgAdapter adapter, View view) {
        // Uses the adapter's selectedPosition as an index into items, so both must refer to the
        // same list. The callback runs before dismiss.
        listener.onBgSelected(items.get(adapter.selectedPosition));
        dismiss();
    }
}
