/*
 * Plain category record whose id, name and parentId carry the treeview package's node annotations;
 * level, sort and the selection flag are ordinary fields.
 */
package com.renlanex.pos.database.entity.sku;

import com.renlanex.treeview.TreeNodeId;
import com.renlanex.treeview.TreeNodeLabel;
import com.renlanex.treeview.TreeNodeParentId;

public class Category {

    @TreeNodeId
    public String id;
    @TreeNodeLabel
    public String name;
    @TreeNodeParentId
    public String parentId;
    public int level;
    public long version = 0;
    public long sort;

    public String merchantId;
    public String shopId;

    public boolean deleted;
    public boolean isSelected = false;
}
