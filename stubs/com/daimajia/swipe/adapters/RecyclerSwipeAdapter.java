package com.daimajia.swipe.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for AndroidSwipeLayout's RecyclerSwipeAdapter (the library is not served): a
 * RecyclerView adapter whose item manager keeps each bound row's SwipeLayout open or closed by
 * position, and in Single mode closes the others when one opens.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final SwipeItemManager mItemManger = new SwipeItemManager();

    /** The id of the SwipeLayout in the row at position. */
    public abstract int getSwipeLayoutResourceId(int position);

    public void setMode(Attributes.Mode mode) {
        mItemManger.mMode = mode;
    }

    public class SwipeItemManager {
        private Attributes.Mode mMode = Attributes.Mode.Multiple;
        private final Set<Integer> mOpenPositions = new HashSet<>();
        /** Each SwipeLayout bound so far, with the position it now shows. */
        private final Map<SwipeLayout, int[]> mBound = new WeakHashMap<>();

        public void bindView(View view, int position) {
            final SwipeLayout layout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
            int[] shown = mBound.get(layout);
            if (shown == null) {
                final int[] boundPosition = new int[1];
                shown = boundPosition;
                mBound.put(layout, boundPosition);
                layout.addSwipeListener(new SwipeLayout.SwipeListener() {
                    @Override
                    public void onStartOpen(SwipeLayout swiped) {
                        if (mMode == Attributes.Mode.Single)
                            for (SwipeLayout other : mBound.keySet())
                                if (other != swiped && other.isOpen())
                                    other.close();
                    }

                    @Override
                    public void onOpen(SwipeLayout swiped) {
                        mOpenPositions.add(boundPosition[0]);
                    }

                    @Override
                    public void onStartClose(SwipeLayout swiped) {
                    }

                    @Override
                    public void onClose(SwipeLayout swiped) {
                        mOpenPositions.remove(boundPosition[0]);
                    }

                    @Override
                    public void onUpdate(SwipeLayout swiped, int leftOffset, int topOffset) {
                    }

                    @Override
                    public void onHandRelease(SwipeLayout swiped, float xvel, float yvel) {
                    }
                });
            }
            shown[0] = position;
            if (mOpenPositions.contains(position))
                layout.open();
            else
                layout.close();
        }
    }
}
