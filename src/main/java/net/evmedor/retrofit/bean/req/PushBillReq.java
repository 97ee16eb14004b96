/*
 * Signed push request that wraps bill books, budgets, categories, items and resources in one data
 * object, with typed getters and setters that reach into it. The constructor creates data at once,
 * so the setters write into it directly, while the getters still check for null.
 */
package net.evmedor.retrofit.bean.req;

import java.util.List;

import net.evmedor.retrofit.bean.base.BaseReq;
import net.evmedor.retrofit.bean.res.BillAccount;
import net.evmedor.retrofit.bean.res.BillBook;
import net.evmedor.retrofit.bean.res.BillBudget;
import net.evmedor.retrofit.bean.res.BillItem;
import net.evmedor.retrofit.bean.res.BillResource;
import net.evmedor.retrofit.bean.res.BillUserCategory;

public class PushBillReq extends BaseReq {
    public int billModuleUSN;
    public PushBillData data;
    public boolean truncated;

    /**
     * The setters depend on this: they do not check data, so reassigning the public field to null
     * makes them throw NullPointerException.
     */
    public PushBillReq() {
        data = new PushBillData();
    }

    public List<BillBook> getBillBook() {
        if (data != null) {
            return data.book;
        }
        return null;
    }

    public List<BillBudget> getBillBudget() {
        if (data != null) {
            return data.budget;
        }
        return null;
    }

    public List<BillUserCategory> getBillCategory() {
        if (data != null) {
            return data.category;
        }
        return null;
    }

    public List<BillItem> getBillItem() {
        if (data != null) {
            return data.item;
        }
        return null;
    }

    public List<BillResource> getBillResource() {
        if (data != null) {
            return data.resource;
        }
        return null;
    }

    public void setBillBook(List<BillBook> book) {
        data.book = book;
    }

    public void setBillBudget(List<BillBudget> budget) {
        data.budget = budget;
    }

    public void setBillCategory(List<BillUserCategory> category) {
        data.category = category;
    }

    public void setBillItem(List<BillItem> item) {
        data.item = item;
    }

    public void setBillResource(List<BillResource> resource) {
        data.resource = resource;
    }

    /**
     * Its fields and its constructor are private, yet the enclosing request can reach both because
     * this is a nested class; other code cannot create one.
     */
    public static class PushBillData {
        private List<BillAccount> account;
        private List<BillBook> book;
        private List<BillBudget> budget;
        private List<BillUserCategory> category;
        private List<BillItem> item;
        private List<BillResource> resource;

        private PushBillData() {
        }
    }
}
