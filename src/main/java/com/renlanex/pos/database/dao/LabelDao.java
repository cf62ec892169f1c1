/*
 * Declares storage for label layouts and their content rows: insert either kind, list every label,
 * fetch one by id, list its contents.
 */
package com.renlanex.pos.database.dao;

import com.renlanex.pos.database.entity.label.LabelContent;
import com.renlanex.pos.database.entity.label.LabelModel;

import java.util.List;

public interface LabelDao {

    public void insert(LabelModel labelModel);

    public void insert(LabelContent labelContent);

    List<LabelModel> queryLabel();

    LabelModel queryLabel(String labelId);

    List<LabelContent> queryContent(String labelId);
}
