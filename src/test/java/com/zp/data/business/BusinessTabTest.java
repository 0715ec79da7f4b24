/*
 * Checks the business tab's two lists for two users. Admin sees the items awaiting its approval,
 * with their count, and the agency items it started. Each row, the title icon and both "more"
 * links are checked through the intent they start. The clerk approves nothing, so her approval
 * list is empty and the count blank. The static text helper reads a row's label and is shared with
 * ApprovalTest.
 */
package com.zp.data.business;

import static com.zp.data.TestSupport.nextStarted;
import static com.zp.data.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.ui.fragment.BussinessFm;
import com.zp.data.ui.view.BussinessCheckActivity;
import com.zp.data.ui.view.BussinessCommissionActivity;
import com.zp.data.ui.view.BussinessCommissionProgressActivity;
import com.zp.data.ui.view.BussinessDetailAct;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.ManagementApprovalAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The business tab shows what I approve (with the count) and the agency items I started. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTabTest {

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void showsMyApprovalsAndMyAgencyItemsAndOpensThem() throws Exception {
        IndexAct index = Kit.signIn("admin");
        BussinessFm fm = Kit.tab(index, R.id.id_index_bottom_2, BussinessFm.class);
        View v = fm.getView();
        RecyclerView approve = v.findViewById(R.id.rv_approve);
        RecyclerView progress = v.findViewById(R.id.rv_progress);
        // Only the approval list is awaited; the progress list is read afterwards without a wait
        // of its own.
        waitFor(() -> approve.getAdapter().getItemCount() > 0);

        // admin approves the two pending items (newest first) and started items 14 (rejected) and 13 (closed).
        assertEquals("2", ((TextView) v.findViewById(R.id.tv_work_count)).getText().toString());
        assertEquals(2, approve.getAdapter().getItemCount());
        View first = Kit.row(approve, 0);
        assertEquals("钱桂兰", text(first, R.id.tv_name));
        assertEquals("待审核", text(first, R.id.tv_status));
        // An unopened pending row shows the dot, and the tap below turns it GONE.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_point).getVisibility());
        assertEquals(2, progress.getAdapter().getItemCount());
        View rejected = Kit.row(progress, 0);
        assertEquals("李福生", text(rejected, R.id.tv_name));
        // The rejected item in the progress list shows the question tip icon.
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.iv_question_tip).getVisibility());
        assertEquals("办结", text(Kit.row(progress, 1), R.id.tv_status));

        Kit.tap(first.findViewById(R.id.rl_View));
        // A pending row passes its id as an int extra, whereas the progress row passes it as a
        // String. Reading the other type would give the default instead (0 or null).
        assertEquals(11, nextStarted(ManagementApprovalAct.class).getIntExtra("id", 0));
        assertEquals(View.GONE, first.findViewById(R.id.tv_point).getVisibility());
        Kit.tap(rejected.findViewById(R.id.rl_View));
        assertEquals("14", nextStarted(BussinessDetailAct.class).getStringExtra("id"));

        // Each header target is checked only by the class of the activity it starts.
        Kit.tap(v.findViewById(R.id.id_title_right_group));
        nextStarted(BussinessCommissionActivity.class);
        Kit.tap(v.findViewById(R.id.ll_approve_more));
        nextStarted(BussinessCheckActivity.class);
        Kit.tap(v.findViewById(R.id.ll_progress_more));
        nextStarted(BussinessCommissionProgressActivity.class);
    }

    @Test
    public void clerkApprovesNothingAndSeesOnlyHerOwnItems() throws Exception {
        BussinessFm fm = Kit.tab(Kit.signIn("clerk"), R.id.id_index_bottom_2, BussinessFm.class);
        RecyclerView progress = fm.getView().findViewById(R.id.rv_progress);
        waitFor(() -> progress.getAdapter().getItemCount() > 0);
        // With nothing to approve, the count text is empty rather than "0".
        assertEquals(0, ((RecyclerView) fm.getView().findViewById(R.id.rv_approve)).getAdapter().getItemCount());
        assertEquals("", ((TextView) fm.getView().findViewById(R.id.tv_work_count)).getText().toString());
        // her 5 items in data*.json, the 5 newest shown
        assertEquals(5, progress.getAdapter().getItemCount());
    }

    /**
     * Package-private so ApprovalTest can read row labels the same way. It throws if the id is
     * missing from the row or is not a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
