/*
 * Selection listener that forwards each project the adapter reports to
 * HistoryProjectFragment.openProject on the fragment it was built with.
 */
package com.quasator.thumbnailmaker.fragment.myproject;

import com.quasator.thumbnailmaker.adapter.ProjectAdapter;
import com.quasator.thumbnailmaker.bean.ProjectBean;

public final class ProjectClickAdapterListener implements ProjectAdapter.ProjectSelectListener {
   private final HistoryProjectFragment fragment;

   public ProjectClickAdapterListener(final HistoryProjectFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onProjectSelected(final ProjectBean projectBean) {
      // openProject ignores the tap when the fragment is detached.
      this.fragment.openProject(projectBean);
   }
}
