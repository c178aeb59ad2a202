/*
 * Swaps visibility only: where the library animates the FAB into the bar, show and hide here
 * exchange the two views at once, so each morph or unmorph listener gets its start and end calls
 * back to back within one call.
 */
package com.github.rubensousa.floatingtoolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the FloatingToolbar library (not served): a bar of one button per item of the menu
 * named by the layout attribute app:floatingMenu. It starts hidden; a tap on the attached FAB shows
 * it in the FAB's place (a morph), hide() or scrolling the attached RecyclerView puts the FAB back
 * (an unmorph). Item taps go to the click listener.
 */
public class FloatingToolbar extends LinearLayout {
    private final Menu mMenu;
    private final List<MorphListener> mMorphListeners = new ArrayList<>();
    private ItemClickListener mClickListener;
    private FloatingActionButton mFab;
    private boolean mShowing;

    public interface ItemClickListener {
        void onItemClick(MenuItem item);

        void onItemLongClick(MenuItem item);
    }

    public interface MorphListener {
        void onMorphStart();

        void onMorphEnd();

        void onUnmorphStart();

        void onUnmorphEnd();
    }

    public FloatingToolbar(Context context) {
        this(context, null);
    }

    public FloatingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        PopupMenu holder = new PopupMenu(context, this);
        mMenu = holder.getMenu();
        int attr = getResources().getIdentifier("floatingMenu", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            int menuRes = a.getResourceId(0, 0);
            a.recycle();
            if (menuRes != 0)
                holder.getMenuInflater().inflate(menuRes, mMenu);
        }
        for (int i = 0; i < mMenu.size(); i++)
            addItemView(mMenu.getItem(i));
        setVisibility(INVISIBLE);
    }

    private void addItemView(final MenuItem item) {
        View view;
        if (item.getIcon() != null) {
            ImageButton button = new ImageButton(getContext());
            button.setImageDrawable(item.getIcon());
            button.setContentDescription(item.getTitle());
            view = button;
        } else {
            Button button = new Button(getContext());
            button.setText(item.getTitle());
            view = button;
        }
        view.setBackgroundColor(0);
        view.setVisibility(item.isVisible() ? VISIBLE : GONE);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null)
                    mClickListener.onItemClick(item);
            }
        });
        view.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener != null)
                    mClickListener.onItemLongClick(item);
                return true;
            }
        });
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public Menu getMenu() {
        return mMenu;
    }

    public void setClickListener(ItemClickListener listener) {
        mClickListener = listener;
    }

    public void addMorphListener(MorphListener listener) {
        mMorphListeners.add(listener);
    }

    public void removeMorphListener(MorphListener listener) {
        mMorphListeners.remove(listener);
    }

    /** A tap on the FAB shows the toolbar in its place. */
    public void attachFab(FloatingActionButton fab) {
        mFab = fab;
        fab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });
    }

    /** Scrolling the list hides the toolbar. */
    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dx != 0 || dy != 0)
                    hide();
            }
        });
    }

    /**
     * Private here, unlike the library's public show(), so only a tap on the attached FAB can
     * bring the toolbar up.
     */
    private void show() {
        if (mShowing)
            return;
        for (MorphListener l : new ArrayList<>(mMorphListeners))
            l.onMorphStart();
        mShowing = true;
        if (mFab != null)
            mFab.setVisibility(INVISIBLE);
        setVisibility(VISIBLE);
        for (MorphListener l : new ArrayList<>(mMorphListeners))
            l.onMorphEnd();
    }

    public void hide() {
        if (!mShowing)
            return;
        for (MorphListener l : new ArrayList<>(mMorphListeners))
            l.onUnmorphStart();
        mShowing = false;
        setVisibility(INVISIBLE);
        if (mFab != null)
            mFab.setVisibility(VISIBLE);
        for (MorphListener l : new ArrayList<>(mMorphListeners))
            l.onUnmorphEnd();
    }
}
