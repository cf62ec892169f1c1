package com.renlanex.pos.api.vo.synchronize.model;

import com.renlanex.pos.database.entity.label.LabelContent;

import java.util.ArrayList;
import java.util.List;

public class SynLabelContentModel {
    public String labelContentGid;
    public String labelGid;
    public String content;
    public int type;
    public String contentType;
    public int xScale;
    public int yScale;
    public String dataFlag;
    public long version;
    public int codeHeight;
    public int codeNarrow;
    public int codeWide;
    public int codeRotation;
    public int xPosition;
    public int yPosition;

    /**
     * Maps synced label contents to entities. dataFlag must be non-null, and only "D" marks a row
     * deleted.
     */
    public static List<LabelContent> getLabelContent(List<SynLabelContentModel> modelList) {
        List<LabelContent> labelContents = new ArrayList<>();
        for (SynLabelContentModel categoryModel : modelList) {
            LabelContent category = new LabelContent();
            category.labelId = categoryModel.labelGid;
            category.version = categoryModel.version;
            category.deleted = categoryModel.dataFlag.equals("D");
            // The row's own id is labelContentId, while labelId links it to its parent label.
            category.labelContentId = categoryModel.labelContentGid;
            category.content = categoryModel.content;
            category.type = categoryModel.type;
            category.contentType = categoryModel.contentType;
            // Scale, code and position values are copied unchanged, with no range check.
            category.xScale = categoryModel.xScale;
            category.yScale = categoryModel.yScale;
            category.codeHeight = categoryModel.codeHeight;
            category.codeNarrow = categoryModel.codeNarrow;
            category.codeWide = categoryModel.codeWide;
            category.codeRotation = categoryModel.codeRotation;
            category.xPosition = categoryModel.xPosition;
            category.yPosition = categoryModel.yPosition;
            labelContents.add(category);
        }
        return labelContents;
    }
}
