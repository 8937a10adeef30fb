// Stand-in for the fast-scroll library's FastScrollRecyclerView (not served here): a RecyclerView
// whose right edge is a fast-scroll strip; dragging along it jumps to the same share of the list.
// The bubble shows section text, which the app's adapters do not give, so only its text size is
// kept. Not the library.
package com.l4digital.fastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FastScrollRecyclerView extends RecyclerView {
    private static final int HANDLE_WIDTH_DP = 24;

    private int bubbleTextSize;
    private boolean dragging;

    public FastScrollRecyclerView(Context context) {
        super(context);
        setVerticalScrollBarEnabled(true);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(true);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(true);
    }

    public void setBubbleTextSize(int size) {
        this.bubbleTextSize = size;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && isOnHandleStrip(e.getX())) {
            dragging = true;
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!dragging && e.getActionMasked() == MotionEvent.ACTION_DOWN && isOnHandleStrip(e.getX())) {
            dragging = true;
        }
        if (!dragging) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                scrollToShare(e.getY() / Math.max(1, getHeight()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private boolean isOnHandleStrip(float x) {
        float handleWidth = HANDLE_WIDTH_DP * getResources().getDisplayMetrics().density;
        return x >= getWidth() - handleWidth;
    }

    private void scrollToShare(float share) {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int last = adapter.getItemCount() - 1;
        int position = Math.max(0, Math.min(last, Math.round(share * last)));
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }
}
