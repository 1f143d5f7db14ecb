/*
 * Backs a two-level expandable list from parallel string arrays: groups[i] labels a group and
 * childItems[i] holds that group's child labels. The adapter tracks at most one highlighted group
 * and one highlighted child. select and selectGroup store the highlight and call
 * notifyDataSetChanged, after which getGroupView and getChildView redraw rows from the stored
 * indices. Rows reuse views through CommonViewHolder, so each bind sets both the highlighted and
 * the plain state.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.daltabex.register.R;
import com.daltabex.widget.view.CommonViewHolder;

public class FundExpandableAdapter extends BaseExpandableListAdapter {

    private String[] groups;
    private String[][] childItems;
    private Context context;
    /**
     * -1 means nothing is highlighted. Since no position is negative, neither the indicator nor
     * red text shows until select or selectGroup runs.
     */
    private int selectedGroup = -1, selectedChild = -1;

    public FundExpandableAdapter(Context context, @NonNull String[] groups, @NonNull String[][] childItems) {
        this.context = context;
        this.groups = groups;
        this.childItems = childItems;
    }

    @Override
    public int getGroupCount() {
        return groups.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // childItems needs at least as many rows as groups has entries, or this index throws
        // ArrayIndexOutOfBoundsException.
        return childItems[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childItems[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids repeat across groups, so child 0 of every group gets id 0. They are reported stable
        // because the adapter never replaces its arrays after construction.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.get(context, convertView, parent, R.layout.item_fund_group);
        // Both branches set visibility because a recycled view may still carry the indicator from
        // another group. INVISIBLE rather than GONE keeps the row's layout the same whether or not
        // it is highlighted.
        if (selectedGroup == groupPosition) {
            holder.getView(R.id.view_indicator).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.view_indicator).setVisibility(View.INVISIBLE);
        }
        ((TextView) holder.getView(R.id.tv_title)).setText(groups[groupPosition]);
        return holder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.get(context, convertView, parent, R.layout.item_fund_sub);
        TextView titleView = (TextView) holder.getView(R.id.tv_title);
        titleView.setText(childItems[groupPosition][childPosition]);
        // A child is red only when its group also matches. With the highlight at group 0, child 2,
        // child 2 of group 1 stays black.
        if (selectedGroup == groupPosition && selectedChild == childPosition) {
            titleView.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            titleView.setTextColor(context.getResources().getColor(R.color.font_black));
        }
        return holder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty even when groups has length 0.
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    /**
     * 选择一个子项目
     *
     * @param groupPosition
     * @param childPosition
     */
    public void select(int groupPosition, int childPosition) {
        this.selectedGroup = groupPosition;
        this.selectedChild = childPosition;
        notifyDataSetChanged();
    }

    /**
     * 选择一个父项目
     *
     * @param groupPosition
     */
    public void selectGroup(int groupPosition) {
        // Resetting the child to -1 leaves only the group indicator showing, with every child in
        // black.
        this.selectedChild = -1;
        this.selectedGroup = groupPosition;
        notifyDataSetChanged();
    }
}
