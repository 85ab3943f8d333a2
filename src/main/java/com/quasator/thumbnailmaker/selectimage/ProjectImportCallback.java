/*
 * Relays the import dialog's answer to SelectProjectFragment. A confirmation calls importProject()
 * and a cancellation calls cancelImport(), with no other work done here.
 */
package com.quasator.thumbnailmaker.selectimage;

import com.quasator.thumbnailmaker.dialog.ImportProjectDialog;

class ProjectImportCallback implements ImportProjectDialog.ImportProjectListener {
    final SelectProjectFragment fragment;

    ProjectImportCallback(SelectProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImportConfirmed() {
        fragment.importProject();
    }

    @Override
    public void onImportCancelled() {
        fragment.cancelImport();
    }
}
