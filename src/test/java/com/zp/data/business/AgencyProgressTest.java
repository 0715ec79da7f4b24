/*
 * Checks the agency-progress list and one application's detail under Robolectric, signing in as
 * clerk through Kit and opening the business tab. The list is expected to hold five rows: the last
 * is a rejected application that shows a question tip, and the one before it is an approved
 * allowance. Tapping the approved row opens its detail screen, which shows the applicant, three
 * timeline nodes and form rows. has() looks those rows up by key and value in the adapters'
 * InfoShowBean data.
 */
package com.zp.data.business;

import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.text;
import static com.zp.data.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.bean.InfoShowBean;
import com.zp.data.ui.fragment.BussinessFm;
import com.zp.data.ui.view.BussinessCommissionProgressActivity;
import com.zp.data.ui.view.BussinessDetailAct;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My agency applications, newest first, and one's detail with its form fields and timeline. */
@RunWith(RobolectricTestRunner.class)
public class AgencyProgressTest {

    @After
    public void tearDown() {
        // The server is stopped after each test.
        TestSupport.stopServer();
    }

    @Test
    public void listsMyApplicationsAndShowsOnesDetail() throws Exception {
        BussinessFm fm = Kit.tab(Kit.signIn("clerk"), R.id.id_index_bottom_2, BussinessFm.class);
        Kit.tap(fm.getView().findViewById(R.id.ll_progress_more));
        Activity progress = startNext(BussinessCommissionProgressActivity.class);
        RecyclerView list = progress.findViewById(R.id.rv_view);
        // Rows load asynchronously, so the test waits for exactly five before reading any.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("钱桂兰", BusinessTabTest.text(Kit.row(list, 0), R.id.tv_name));
        // Row 4, the last of five, is the rejected application.
        View rejected = Kit.row(list, 4);
        assertEquals("审核拒绝", BusinessTabTest.text(rejected, R.id.tv_status));
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.iv_question_tip).getVisibility());
        View passed = Kit.row(list, 3);
        assertEquals("残疾人两项补贴", BusinessTabTest.text(passed, R.id.tv_business));
        assertEquals("审核通过", BusinessTabTest.text(passed, R.id.tv_status));

        // The tap goes to rl_View inside the row rather than to the row view itself.
        Kit.tap(passed.findViewById(R.id.rl_View));
        Activity detail = startNext(BussinessDetailAct.class);
        // Detail fields fill asynchronously; a non-empty name marks them as loaded.
        waitFor(() -> text(detail, R.id.id_bussiness_detail_name).length() > 0);
        assertEquals("周强", text(detail, R.id.id_bussiness_detail_name));
        assertEquals(Kit.ZHOU_QIANG, text(detail, R.id.id_bussiness_detail_card_id));
        assertEquals("城关镇向阳村", text(detail, R.id.id_bussiness_detail_add));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.id_bussiness_detail_recy_node)).getAdapter().getItemCount());
        // Form and agent rows are read from the adapters' data rather than from views, so rows not
        // yet laid out still count.
        List<?> base = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((RecyclerView) detail.findViewById(R.id.id_bussiness_detail_recy_base)).getAdapter()).getData();
        assertTrue(has(base, "第二代残疾证号", "11010119751120001241"));
        assertTrue(has(base, "性别", "男"));
        List<?> agent = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((RecyclerView) detail.findViewById(R.id.id_bussiness_detail_agent_recy)).getAdapter()).getData();
        assertTrue(has(agent, "姓名", "李文书"));
    }

    /**
     * Key and value must both match in the same row; a row that is not an InfoShowBean fails the
     * cast with ClassCastException.
     */
    private static boolean has(List<?> rows, String key, String value) {
        for (Object o : rows) {
            InfoShowBean row = (InfoShowBean) o;
            if (key.equals(row.getKey()) && value.equals(row.getValue())) return true;
        }
        return false;
    }
}
