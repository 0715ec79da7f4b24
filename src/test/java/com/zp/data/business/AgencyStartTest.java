/*
 * Walks the start of an agency application under Robolectric. A service is chosen on
 * BussinessCommissionActivity, an ID number is searched on BussinessIdActivity, the applicant is
 * confirmed on BussinessIdVerifyActivity, and the service's form opens. The first test covers a
 * number that fails the ID check, a valid number with no person behind it, and one that finds the
 * applicant. The second test builds ID numbers from dates around an 80th birthday with
 * Kit.idBornOn and Kit.addPerson to test the age limit.
 */
package com.zp.data.business;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.latestToast;
import static com.zp.data.TestSupport.settle;
import static com.zp.data.TestSupport.setText;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.text;
import static com.zp.data.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.bean.IdCardBean;
import com.zp.data.ui.fragment.BussinessFm;
import com.zp.data.ui.view.BussinessCommissionActivity;
import com.zp.data.ui.view.BussinessForOldAgeActivity;
import com.zp.data.ui.view.BussinessIdActivity;
import com.zp.data.ui.view.BussinessIdVerifyActivity;

import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choose the service, find the applicant by ID card, confirm and go on to the service's form. */
@RunWith(RobolectricTestRunner.class)
public class AgencyStartTest {

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void startsAnAllowanceForTheApplicantFoundByIdCard() throws Exception {
        BussinessFm fm = Kit.tab(Kit.signIn("admin"), R.id.id_index_bottom_2, BussinessFm.class);
        Kit.tap(fm.getView().findViewById(R.id.id_title_right_group));
        Activity types = startNext(BussinessCommissionActivity.class);
        RecyclerView list = types.findViewById(R.id.id_bussiness_commission_recy);
        // The service list loads asynchronously and must hold four entries before one is chosen.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        Kit.clickRow(list, "高龄老人长寿津贴");
        Activity id = startNext(BussinessIdActivity.class);
        assertEquals("高龄老人长寿津贴", text(id, R.id.id_title_text));

        // This number fails the ID check, while the number built from the epoch date below passes
        // it but finds nobody.
        setText(id, R.id.tv_id, "110101194201010018");
        TestSupport.allowNextToast();
        click(id, R.id.tv_search);
        assertEquals("身份证校验失败", latestToast());
        setText(id, R.id.tv_id, Kit.idBornOn(new Date(0)));
        TestSupport.allowNextToast();
        click(id, R.id.tv_search);
        waitFor(() -> "查询身份证信息失败".equals(latestToast()));
        // Neither failed search started a screen.
        assertNull(Kit.peekStarted());

        setText(id, R.id.tv_id, Kit.LI_FUSHENG);
        click(id, R.id.tv_search);
        waitFor(() -> Kit.peekStarted() != null);
        Activity verify = startNext(BussinessIdVerifyActivity.class);
        waitFor(() -> text(verify, R.id.tv_name).length() > 0);
        assertEquals("李福生", text(verify, R.id.tv_name));
        assertEquals("新华镇新华村", text(verify, R.id.tv_town));
        assertEquals(Kit.LI_FUSHENG, text(verify, R.id.tv_id));
        assertEquals("男", text(verify, R.id.tv_gender));

        click(verify, R.id.tv_start);
        BussinessForOldAgeActivity form = startNext(BussinessForOldAgeActivity.class);
        // The form receives the applicant as a serialized IdCardBean under "info", and workId 2
        // for this allowance.
        IdCardBean info = (IdCardBean) form.getIntent().getSerializableExtra("info");
        assertEquals("李福生", info.getName());
        assertEquals(2, form.getIntent().getIntExtra("workId", 0));
        assertEquals("李福生", text(form, R.id.et_name));
    }

    @Test
    public void theAllowanceIsRefusedTheDayBeforeThe80thBirthday() throws Exception {
        Kit.signIn("clerk");
        Calendar born = Calendar.getInstance();
        // born moves back 80 years for a person who turns 80 today, then one day forward for one
        // who turns 80 tomorrow.
        born.add(Calendar.YEAR, -80);
        Kit.addPerson("满八十", Kit.idBornOn(born.getTime()));
        born.add(Calendar.DAY_OF_MONTH, 1);
        Kit.addPerson("差一天", Kit.idBornOn(born.getTime()));

        // born still holds the later date, so this is the person one day short of 80.
        Activity verify = Kit.verify("高龄老人长寿津贴", Kit.idBornOn(born.getTime()));
        click(verify, R.id.tv_start);
        assertEquals("年龄未满80周岁，无法办理", Kit.dialogMessage());
        settle();
        // After the refusal dialog no screen is started.
        assertNull(Kit.peekStarted());

        // One day back is the person who turns 80 today, and the form opens.
        born.add(Calendar.DAY_OF_MONTH, -1);
        click(Kit.verify("高龄老人长寿津贴", Kit.idBornOn(born.getTime())), R.id.tv_start);
        startNext(BussinessForOldAgeActivity.class);
    }
}
