/*
 * Holds one node of the library category tree; the treeview annotations mark id, categoryName and
 * parentId as the node id, label and parent link.
 */
package com.renlanex.pos.api.vo.liberary.model;

import com.renlanex.treeview.TreeNodeId;
import com.renlanex.treeview.TreeNodeLabel;
import com.renlanex.treeview.TreeNodeParentId;

public class LiberaryCategory 
{
	@TreeNodeId
	public String id;
	
	@TreeNodeLabel
	public String categoryName;
	
	public long version;
	public String updateTime;
	public String createTime;
	public String remark;
	public String ancestors;
	public int level;

	@TreeNodeParentId
	public String parentId;
	
	public String ancestorsName;
	
	public boolean isSelected = false;
}
