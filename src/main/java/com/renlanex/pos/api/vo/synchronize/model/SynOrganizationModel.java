/*
 * Sync payload for an organization that holds credit bills, used in both directions.
 * getOrganization and getOrganizationModel convert master data between entity and model, mapping
 * the deleted flag to dataFlag "D" or "E". saveOrganization writes the server's total and bill
 * count onto organizations already stored locally. getCreditBillModel and getCreditBillItem
 * flatten the nested bills and their order lines for the credit-bill converters. The id field
 * feeds the master-data converters, while organizationGid keys the totals and bill paths.
 */
package com.renlanex.pos.api.vo.synchronize.model;

import android.content.Context;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.database.entity.creditbill.Organization;
import com.renlanex.pos.database.entity.order.OrderItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SynOrganizationModel {
    public String organizationGid;
    public int type;
    public String id;
    public String name;
    public String contact;
    public String phone;
    public String dataFlag;
    public long version;
    public String totalAmt;
    public int count;
    public List<SynCreditBillModel> bills;

    public static List<Organization> getOrganization(List<SynOrganizationModel> synOrganizationModels) {
        List<Organization> organizations = new ArrayList<>();
        for (SynOrganizationModel item : synOrganizationModels) {
            Organization model = new Organization();
            model.contact = item.contact;
            model.id = item.id;
            model.name = item.name;
            model.phone = item.phone;
            model.type = item.type;
            model.version = item.version;
            // A null dataFlag throws NullPointerException; only "D" marks deletion.
            model.deleted = item.dataFlag.equals("D");
            organizations.add(model);
        }
        return organizations;
    }

    /**
     * Looks up each organization by organizationGid and updates only the rows found, so unknown
     * ids are skipped without error; the modified row is passed back to the DAO's insert.
     */
    public static void saveOrganization(Context context, List<SynOrganizationModel> synOrganizationModels) {
        for (SynOrganizationModel item : synOrganizationModels) {
            Organization organization = PosApp.get(context).mAppDatabase.organizationDao().queryById(item.organizationGid);
            if (organization != null) {
                // A null total leaves the stored total unchanged, but count is always written, so
                // a missing count becomes 0.
                if (item.totalAmt != null) {
                    organization.totalPrice = new BigDecimal(item.totalAmt);
                }
                organization.number = item.count;
                PosApp.get(context).mAppDatabase.organizationDao().insert(organization);
            }
        }
    }

    public static List<SynOrganizationModel> getOrganizationModel(List<Organization> organizations) {
        List<SynOrganizationModel> organizationModels = new ArrayList<>();
        for (Organization item : organizations) {
            SynOrganizationModel model = new SynOrganizationModel();
            model.contact = item.contact;
            model.id = item.id;
            model.name = item.name;
            model.phone = item.phone;
            model.type = item.type;
            model.version = item.version;
            // Deleted rows are sent as "D" and all others as "E", matching the "D" check in
            // getOrganization.
            model.dataFlag = item.deleted ? "D" : "E";
            organizationModels.add(model);
        }
        return organizationModels;
    }

    /**
     * Stamps each nested bill with its parent's organizationGid, changing the downloaded models in
     * place. Organizations whose bills list is null are skipped.
     */
    public static List<SynCreditBillModel> getCreditBillModel(List<SynOrganizationModel> synOrganizationModels) {
        List<SynCreditBillModel> creditBillModels = new ArrayList<>();
        for (SynOrganizationModel item : synOrganizationModels) {
            List<SynCreditBillModel> creditBills = item.bills;
            if (creditBills == null) continue;
            for (SynCreditBillModel synCreditBillModel : creditBills) {
                synCreditBillModel.organizationGid = item.organizationGid;
                creditBillModels.add(synCreditBillModel);
            }
        }
        return creditBillModels;
    }

    /**
     * Creates one OrderItem for each line of every bill, skipping null bill or line lists. Each
     * line goes through SynOrderItemModel.getCreditBillItem, which takes the order id and time
     * from its bill.
     */
    public static List<OrderItem> getCreditBillItem(List<SynOrganizationModel> synOrganizationModels) {
        List<OrderItem> orderItems = new ArrayList<>();
        for (SynOrganizationModel item : synOrganizationModels) {
            List<SynCreditBillModel> creditBills = item.bills;
            if (creditBills == null) continue;
            for (SynCreditBillModel synCreditBillModel : creditBills) {
                List<SynOrderItemModel> synOrderItemModels = synCreditBillModel.orderItems;
                if (synOrderItemModels == null) continue;
                for (SynOrderItemModel itemModel : synOrderItemModels) {
                    orderItems.add(SynOrderItemModel.getCreditBillItem(synCreditBillModel, itemModel));
                }
            }
        }
        return orderItems;
    }


}
