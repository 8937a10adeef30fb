// Stand-in for the fast-scroll library's FastScrollRecyclerView (not served here): a RecyclerView
// whose right edge is a fast-scroll strip; dragging along it jumps to the same share of the list
// and shows a bubble with the adapter's section text (the app's SectionProvider, the library's
// section indexer under the app's name). Not the library.
package com.l4digital.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytedor.phonecontactscall.SectionProvider;

public class FastScrollRecyclerView extends RecyclerView {
    private static final int HANDLE_WIDTH_DP = 24;

    private int bubbleTextSize;
    private boolean dragging;
    private float dragY;
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
                dragY = e.getY();
                scrollToShare(dragY / Math.max(1, getHeight()));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /** The bubble left of the strip while dragging, with the section text of the rows shown. */
    @Override
    public void draw(Canvas canvas) {
        // This stub draws only the bubble, with no handle or track, unlike the library, which
        // shows a draggable handle beside the list.
        super.draw(canvas);
        if (!dragging || !(getAdapter() instanceof SectionProvider)) {
            return;
        }
        // The text takes no row position, so it does not follow the drag; the library asks its
        // section indexer for the text of the row at the drag position.
        String text = ((SectionProvider) getAdapter()).getNameInitial();
        float density = getResources().getDisplayMetrics().density;
        float radius = 32 * density;
        float x = getWidth() - HANDLE_WIDTH_DP * density - radius;
        float y = Math.max(radius, Math.min(getHeight() - radius, dragY));
        bubblePaint.setColor(Color.DKGRAY);
        canvas.drawCircle(x, y, radius, bubblePaint);
        bubblePaint.setColor(Color.WHITE);
        bubblePaint.setTextAlign(Paint.Align.CENTER);
        bubblePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, bubbleTextSize > 0 ? bubbleTextSize : 20, getResources().getDisplayMetrics()));
        canvas.drawText(text, x, y - (bubblePaint.descent() + bubblePaint.ascent()) / 2, bubblePaint);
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
