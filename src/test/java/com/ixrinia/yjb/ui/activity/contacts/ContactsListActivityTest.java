/*
 * Tests the contact list against the backend's address records for each user. A contact is added
 * through AddAddressActivity with its field checks, then picked to return it to the caller, and
 * one is deleted. error() reads a field's error text, and row() waits for the list's first row.
 */
package com.ixrinia.yjb.ui.activity.contacts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.model.bean.AddressBean;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactsListActivityTest extends BaseTest {

    private static String error(AddAddressActivity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        // Returns null when the field shows no error.
        return error == null ? null : error.toString();
    }

    private static View row(ContactsListActivity list) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Rows are filled from the backend after launch, so the test waits for at least one child.
        await(() -> rows.getChildCount() > 0);
        return rows.getChildAt(0);
    }

    @Test
    public void addAContactThenPickIt() {
        Store.User user = loggedIn("13700100020", "abc123");
        ContactsListActivity list = launch(ContactsListActivity.class, null);
        // A new user has no addresses, so the empty view is shown.
        await(() -> list.findViewById(R.id.lin_empty_data).getVisibility() == View.VISIBLE);
        click(list, R.id.tv_add_address);
        assertEquals(AddAddressActivity.class.getName(), startedClass(list));

        AddAddressActivity add = launch(AddAddressActivity.class, null);
        click(add, R.id.tv_ok);
        assertEquals("请输入联系人", error(add, R.id.et_name));
        type(add, R.id.et_name, "王五");
        // The ten-digit number is rejected; the eleven-digit one below passes.
        type(add, R.id.et_mobile, "1370010002");
        click(add, R.id.tv_ok);
        assertEquals("请输入正确的联系电话", error(add, R.id.et_mobile));
        type(add, R.id.et_mobile, "13700100021");
        type(add, R.id.et_address, "北京市朝阳区建国路1号");
        click(add, R.id.tv_ok);
        await(toastShown(add, "添加成功"));
        // The screen finishes a while after its success toast, hence pass(1200) before the check.
        pass(1200);
        assertTrue(add.isFinishing());
        // The saved record uses the mail_linkman, mail_mobile and mail_address keys.
        Map<String, Object> saved = store.records("address", user).get(0);
        assertEquals("王五", saved.get("mail_linkman"));
        assertEquals("北京市朝阳区建国路1号", saved.get("mail_address"));

        // The list reloads when shown again; a tap hands the contact back.
        ContactsListActivity back = launch(ContactsListActivity.class, null);
        View row = row(back);
        assertEquals("王五", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        pass(1000);
        row.performClick();
        // The row tap returns the contact as a serialized bean with code 200 and finishes the
        // list.
        assertEquals(200, shadowOf(back).getResultCode());
        AddressBean.DataBean picked = (AddressBean.DataBean) shadowOf(back).getResultIntent().getSerializableExtra("bean");
        assertEquals("13700100021", picked.getMail_mobile());
        assertTrue(back.isFinishing());
    }

    @Test
    public void deleteAContact() {
        Store.User user = loggedIn("13700100022", "abc123");
        // The contact is written straight into the user's backend address list, with the keys the
        // app itself saves.
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("id", store.newId());
        contact.put("mail_linkman", "赵六");
        contact.put("mail_mobile", "13700100023");
        contact.put("mail_address", "上海市浦东新区世纪大道2号");
        List<Map<String, Object>> addresses = store.records("address", user);
        addresses.add(contact);

        ContactsListActivity list = launch(ContactsListActivity.class, null);
        View row = row(list);
        pass(1000);
        row.findViewById(R.id.tv_delete).performClick();
        await(toastShown(list, "地址删除成功"));
        await(() -> list.findViewById(R.id.lin_empty_data).getVisibility() == View.VISIBLE);
        // Deleting it empties that same list object in the store.
        assertTrue(addresses.isEmpty());
    }
}
