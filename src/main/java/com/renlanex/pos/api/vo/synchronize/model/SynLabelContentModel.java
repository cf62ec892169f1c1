/*
 * Sync payload for one element printed on a label template, with its content, type, scale, barcode
 * geometry and position. getLabelContent copies a downloaded list field by field into LabelContent
 * entities in the same order, turning the dataFlag string into a deleted boolean. labelGid links
 * each content row to its label, matching the labelId that SynLabelModel stores.
 */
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
     * Returns one LabelContent per model; an empty list gives an empty result, and nothing is
     * looked up or saved here.
     */
    public static List<LabelContent> getLabelContent(List<SynLabelContentModel> modelList) {
        List<LabelContent> labelContents = new ArrayList<>();
        for (SynLabelContentModel model : modelList) {
            LabelContent labelContent = new LabelContent();
            labelContent.labelId = model.labelGid;
            labelContent.version = model.version;
            // Only the exact, case-sensitive flag "D" marks deletion; any other value keeps the
            // row, and a null flag throws NullPointerException.
            labelContent.deleted = model.dataFlag.equals("D");
            labelContent.labelContentId = model.labelContentGid;
            labelContent.content = model.content;
            labelContent.type = model.type;
            labelContent.contentType = model.contentType;
            labelContent.xScale = model.xScale;
            labelContent.yScale = model.yScale;
            labelContent.codeHeight = model.codeHeight;
            labelContent.codeNarrow = model.codeNarrow;
            labelContent.codeWide = model.codeWide;
            labelContent.codeRotation = model.codeRotation;
            labelContent.xPosition = model.xPosition;
            labelContent.yPosition = model.yPosition;
            labelContents.add(labelContent);
        }
        return labelContents;
    }
}
