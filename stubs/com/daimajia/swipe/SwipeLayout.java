/*
 * Imitates SwipeLayout with only a right drag edge and only the PullOut mode; the library also has
 * left, top and bottom edges and a LayDown mode.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidSwipeLayout's SwipeLayout (the library is not served): a row whose last child
 * (the surface) is dragged to the left to pull the view given to addDrag out from the right edge.
 * Let go past half way it stays open, else it closes; the swipe listeners hear each step.
 */
public class SwipeLayout extends FrameLayout {
    private final List<SwipeListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    private ShowMode mShowMode = ShowMode.PullOut;
    private View mBottom;
    private boolean mSwipeEnabled = true;
    private boolean mOpen;
    private boolean mDragging;
    private float mDownX;
    private float mOffset;

    public enum DragEdge {
        Right
    }

    /** The pulled-out view moves in with the surface. */
    public enum ShowMode {
        PullOut
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode showMode) {
        // The mode is stored but never read, so the views always move as in PullOut.
        mShowMode = showMode;
    }

    public void addDrag(DragEdge dragEdge, View bottomView) {
        // dragEdge is ignored and only one drag view is kept, while the library keeps one per
        // edge.
        mBottom = bottomView;
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        mListeners.add(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void open() {
        if (!mOpen)
            for (SwipeListener l : new ArrayList<>(mListeners))
                l.onStartOpen(this);
        mOpen = true;
        place(-bottomWidth());
        for (SwipeListener l : new ArrayList<>(mListeners))
            l.onOpen(this);
    }

    public void close() {
        if (mOpen)
            for (SwipeListener l : new ArrayList<>(mListeners))
                l.onStartClose(this);
        mOpen = false;
        place(0f);
        for (SwipeListener l : new ArrayList<>(mListeners))
            l.onClose(this);
    }

    private int bottomWidth() {
        return mBottom == null ? 0 : mBottom.getWidth();
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    /** Moves the surface offset px (0 or less) and the pulled-out view with it. */
    private void place(float offset) {
        mOffset = offset;
        if (mBottom == null || getChildCount() == 0)
            return;
        surface().setTranslationX(offset);
        mBottom.setTranslationX(bottomWidth() + offset);
        for (SwipeListener l : new ArrayList<>(mListeners))
            l.onUpdate(this, (int) offset, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBottom != null) {
            mBottom.layout(getWidth() - mBottom.getMeasuredWidth(), 0, getWidth(), getHeight());
            place(mOpen ? -bottomWidth() : 0f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mSwipeEnabled || mBottom == null)
            return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - mDownX) > mTouchSlop) {
            mDragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mSwipeEnabled || mBottom == null)
            return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float offset = Math.max(-bottomWidth(), Math.min(0f, (mOpen ? -bottomWidth() : 0f) + event.getX() - mDownX));
                if (!mOpen && mOffset == 0f && offset < 0f)
                    for (SwipeListener l : new ArrayList<>(mListeners))
                        l.onStartOpen(this);
                place(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (SwipeListener l : new ArrayList<>(mListeners))
                    l.onHandRelease(this, 0f, 0f);
                if (mOffset < -bottomWidth() / 2f)
                    open();
                else
                    close();
                mDragging = false;
                return true;
            default:
                return true;
        }
    }
}
