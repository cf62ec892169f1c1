/*
 * Turns a flat list of data into a tree of Node objects and shows it as list rows. The constructor
 * reads each datum's annotated fields by reflection and links children to parents by id. It then
 * walks each root depth-first into one ordered list of all nodes, expanding those above the start
 * level. The rows are the visible subset of that list, rebuilt whenever a node is opened or
 * closed, and subclasses draw each row in getConvertView.
 */
package com.renlanex.treeview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * ListView adapter over a tree built from the @TreeNodeId, @TreeNodeParentId and @TreeNodeLabel
 * fields of the data. A datum whose parent id matches no other datum is a root. Rows are the nodes
 * whose ancestors are all expanded, in depth-first order.
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * Holds every node in depth-first order and is fixed after construction; mNodes is the visible
     * subset in the same order, and row positions index into it.
     */
    private final List<Node> mAllNodes = new ArrayList<>();
    private List<Node> mNodes;

    /**
     * @param defaultExpandLevel nodes above this level start expanded (1: the roots are open).
     */
    public TreeListViewAdapter(Context context, List<T> datas, int defaultExpandLevel) {
        mContext = context;
        List<Node> nodes = new ArrayList<>();
        Map<String, Node> byId = new HashMap<>();
        for (T t : datas) {
            Node node = toNode(t);
            nodes.add(node);
            byId.put(node.getId(), node);
        }
        for (Node node : nodes) {
            // A node whose parent id matches no id stays a root. With duplicate ids, the later
            // datum holds the map slot, so children attach to that one.
            Node parent = byId.get(node.getpId());
            if (parent != null) {
                node.setParent(parent);
                parent.getChildren().add(node);
            }
        }
        for (Node node : nodes) {
            if (node.getParent() == null) {
                addNode(node, defaultExpandLevel);
            }
        }
        mNodes = visibleNodes();
    }

    /**
     * Only fields declared on the datum's own class are read, not inherited ones. Each value
     * becomes its toString, and a missing or null field leaves that part null.
     */
    private static Node toNode(Object datum) {
        String id = null;
        String pId = null;
        String label = null;
        try {
            for (Field field : datum.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                if (field.getAnnotation(TreeNodeId.class) != null) {
                    id = Objects.toString(field.get(datum), null);
                } else if (field.getAnnotation(TreeNodeParentId.class) != null) {
                    pId = Objects.toString(field.get(datum), null);
                } else if (field.getAnnotation(TreeNodeLabel.class) != null) {
                    label = Objects.toString(field.get(datum), null);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return new Node(id, pId, label);
    }

    private void addNode(Node node, int defaultExpandLevel) {
        mAllNodes.add(node);
        // Level counts the parents above a node: with defaultExpandLevel 1 only the roots (level
        // 0) open, and with 0 nothing opens.
        if (node.getLevel() < defaultExpandLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addNode(child, defaultExpandLevel);
        }
    }

    private List<Node> visibleNodes() {
        List<Node> result = new ArrayList<>();
        for (Node node : mAllNodes) {
            if (node.isVisible()) {
                result.add(node);
            }
        }
        return result;
    }

    /**
     * Opens or closes the node of the row; a leaf stays as it is.
     */
    public void expandOrCollapse(int position) {
        Node node = mNodes.get(position);
        if (!node.getChildren().isEmpty()) {
            node.setExpand(!node.isExpand());
            // Rebuilt from mAllNodes because collapsing also closes every descendant, so several
            // rows can change at once.
            mNodes = visibleNodes();
            notifyDataSetChanged();
        }
    }

    public void clearSelect() {
        for (Node node : mAllNodes) {
            node.setSelected(false);
        }
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getConvertView(mNodes.get(position), position, parent);
    }

    public abstract View getConvertView(Node node, int position, ViewGroup parent);
}
