/*
 * Sync payload for a label template with its size, gap and preview picture. getLabel copies each
 * downloaded model into a LabelModel entity in input order. Width, height and gap are already
 * BigDecimal, so no string parsing happens here.
 */
package com.renlanex.pos.api.vo.synchronize.model;

import com.renlanex.pos.database.entity.label.LabelModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SynLabelModel {
    public String labelGid;
    public String name;
    public BigDecimal width;
    public BigDecimal height;
    public BigDecimal gap;
    public String pictureUrl;
    public String dataFlag;
    public long version;



    public static List<LabelModel> getLabel(List<SynLabelModel> modelList) {
        List<LabelModel> labelModels = new ArrayList<>();
        for (SynLabelModel model : modelList) {
            LabelModel labelModel = new LabelModel();
            labelModel.name = model.name;
            labelModel.labelId = model.labelGid;
            labelModel.version = model.version;
            // A dataFlag of "D" means deleted and any other value means kept; a null flag throws
            // NullPointerException.
            labelModel.deleted = model.dataFlag.equals("D");
            labelModel.pictureUrl = model.pictureUrl;
            labelModel.width = model.width;
            labelModel.height = model.height;
            labelModel.gap = model.gap;
            labelModels.add(labelModel);
        }
        return labelModels;
    }
}
