package com.renlanex.pos.device.dualscreen;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Deduplicated list of action strings. Only toArray passes it on, as the String[] argument of the
 * system registerDataBroadcastReceiver.
 */
public class DataBroadcastFilter {
    private final ArrayList<String> mActions;

    /**
     * Create a new filter with no actions.
     */
    public DataBroadcastFilter() {
        mActions = new ArrayList<String>();
    }

    /**
     * Create a new filter that matches a specific action string.
     *
     * @param action The action to match.
     */
    public DataBroadcastFilter(String action) {
        mActions = new ArrayList<String>();
        addAction(action);
    }

    /**
     * Copy constructor.
     *
     * @param o The filter being copied.
     */
    public DataBroadcastFilter(DataBroadcastFilter o) {
        // The copy gets its own list, so adding actions later does not change the source filter.
        mActions = new ArrayList<String>(o.mActions);
    }

    /**
     * Return the actions of this filter as an array.
     */
    String[] toArray(){
        // The array is presized, so List.toArray fills it instead of allocating another.
        String[] array = new String[mActions.size()];
        mActions.toArray(array);
        return array;
    }
    /**
     * Add a new action to match against.  Actions already in the filter
     * are not added again.
     *
     * @param action Name of the action to match.
     * @see #matchAction
     * @see #hasAction(String)
     */
    public final void addAction(String action) {
        if (!mActions.contains(action)) {
            // The contains check keeps each action once. A null action passes that check and then
            // throws NullPointerException at intern.
            mActions.add(action.intern());
        }
    }

    /**
     * Return the number of actions in the filter.
     */

    public final int countActions() {
        return mActions.size();
    }

    /**
     * Return an action in the filter.
     */

    public final String getAction(int index) {
        // An index outside 0..countActions()-1 throws IndexOutOfBoundsException.
        return mActions.get(index);
    }

    /**
     * Is the given action included in the filter?
     *
     * @param action The action to look for.
     * @return True if the action is non-null and explicitly mentioned in the filter.
     * @see #matchAction
     * @see #addAction
     */

    public final boolean hasAction(String action) {
        return action != null && mActions.contains(action);
    }

    /**
     * Match this filter against an action.
     *
     * @param action    The desired action to look for.  If null, it never matches.
     * @return Returns true if there is a match, else false.
     * @see #hasAction
     * @see #addAction
     */
    public final boolean matchAction(String action) {
        return hasAction(action);
    }


    /**
     * Return an iterator across all actions that have been added to the
     * filter.
     */
    public final Iterator<String> actionsIterator() {
        // Every constructor assigns mActions, so this always returns an iterator.
        return mActions != null ? mActions.iterator() : null;
    }
}
