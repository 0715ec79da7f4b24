/*
 * Reserves room above the first row of each group and draws that group's header there, using one
 * shared header view. groupAt finds the group that starts at a row's adapter position, and
 * rebuilds the group list through the callback's setGroup whenever the adapter is swapped or
 * reports a change. buildHeader fills that view through buildGroupView, measures it to the list's
 * inner width and returns its height. getItemOffsets uses that height as the row's top gap, and
 * onDraw draws the header in the gap and records its rectangle, so findGroupItemUnder can map a
 * point back to a group from the last frame.
 */
package com.zp.data.ui.widget.itemdecoration.group;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a group header above the first row of each group. The callback lists the groups
 * (setGroup, asked again after each adapter change) and fills the header view for one group
 * (buildGroupView); that view is then measured to the list's width and drawn.
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration implements IGroupItemDecoration {

    private final Context mContext;
    /**
     * One view serves every header: each call to buildHeader refills, remeasures and relays it
     * out, so it only ever holds the group built last.
     */
    private final View mGroupView;
    private final DecorationCallback mCallback;
    private final List<GroupItem> mGroups = new ArrayList<>();
    /** Headers drawn by the last onDraw, with their bounds in the list. */
    private final List<GroupItem> mDrawnGroups = new ArrayList<>();
    /**
     * Parallel to mDrawnGroups: index i in both lists describes the same drawn header.
     */
    private final List<Rect> mDrawnRects = new ArrayList<>();
    /**
     * The adapter the observer is registered on; groupAt compares it with the list's current
     * adapter to notice a swap.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * Starts true so the first lookup asks the callback for the groups.
     */
    private boolean mDirty = true;

    /**
     * Any data change may shift where groups start, so each callback only marks the list stale;
     * groupAt rebuilds it on the next lookup.
     */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mDirty = true;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mDirty = true;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mDirty = true;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mDirty = true;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mDirty = true;
        }
    };

    public GroupItemDecoration(Context context, View groupView, DecorationCallback callback) {
        this.mContext = context;
        this.mGroupView = groupView;
        this.mCallback = callback;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view without an adapter position gives NO_POSITION, so groupAt returns null and the
        // row gets no offset.
        GroupItem group = groupAt(parent, parent.getChildAdapterPosition(view));
        if (group != null) {
            // The header's height becomes the gap above the row, which onDraw later fills; rows
            // that don't start a group keep a zero offset.
            outRect.top = buildHeader(parent, group);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Cleared every frame, so hit tests see only the headers drawn in this frame.
        mDrawnGroups.clear();
        mDrawnRects.clear();
        // Only attached children are visited, so only headers of rows on screen are drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            GroupItem group = groupAt(parent, parent.getChildAdapterPosition(child));
            if (group == null) {
                continue;
            }
            int height = buildHeader(parent, group);
            int left = parent.getPaddingLeft();
            // The header fills the gap from getItemOffsets: a row whose top is at 200 with a 48 px
            // header is drawn from y 152.
            int top = child.getTop() - height;
            // save and restore undo the translate, so the next header and later drawing start
            // again from the list's origin.
            c.save();
            c.translate(left, top);
            mGroupView.draw(c);
            c.restore();
            mDrawnGroups.add(group);
            // getWidth reflects the layout buildHeader applied just before, so the rectangle
            // matches what was drawn.
            mDrawnRects.add(new Rect(left, top, left + mGroupView.getWidth(), top + height));
        }
    }

    @Override
    public GroupItem findGroupItemUnder(int x, int y) {
        // Returns the first rectangle that contains the point, or null when none does.
        for (int i = 0; i < mDrawnRects.size(); i++) {
            if (mDrawnRects.get(i).contains(x, y)) {
                return mDrawnGroups.get(i);
            }
        }
        return null;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /** The group starting at this adapter position, or null. */
    private GroupItem groupAt(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Checked on every lookup so the observer follows the list to a new adapter and the groups
        // are rebuilt for its data.
        if (adapter != mAdapter) {
            if (mAdapter != null) {
                mAdapter.unregisterAdapterDataObserver(mObserver);
            }
            mAdapter = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(mObserver);
            }
            mDirty = true;
        }
        if (mDirty) {
            mDirty = false;
            // Cleared first so setGroup fills an empty list rather than adding to the old groups.
            mGroups.clear();
            mCallback.setGroup(mGroups);
        }
        // Only an exact start position matches, so rows inside a group return null; if two groups
        // share a start, the first listed wins.
        for (GroupItem group : mGroups) {
            if (group.getStartPosition() == position) {
                return group;
            }
        }
        return null;
    }

    /** Fills, measures and lays out the header view for this group; returns its height. */
    private int buildHeader(RecyclerView parent, GroupItem group) {
        mCallback.buildGroupView(mGroupView, group);
        // Padding is removed because the header is drawn from paddingLeft; Math.max keeps the spec
        // non-negative when the list is not yet laid out and its width is 0.
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        mGroupView.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout gives the view its bounds, without which draw and getWidth in onDraw would use
        // stale or zero sizes.
        mGroupView.layout(0, 0, mGroupView.getMeasuredWidth(), mGroupView.getMeasuredHeight());
        return mGroupView.getMeasuredHeight();
    }

    public interface DecorationCallback {

        /** Adds the groups of the current data to list. */
        void setGroup(List<GroupItem> list);

        /** Fills groupView for this group before it is drawn. */
        void buildGroupView(View groupView, GroupItem groupItem);
    }
}
