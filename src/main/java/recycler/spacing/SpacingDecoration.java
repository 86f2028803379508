/*
 * Gives each grid item horizontal offsets that split spacing evenly across spanCount columns, plus
 * top spacing on the first row and bottom spacing on every item.
 */
package recycler.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final boolean reverse;

    public SpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.reverse = false;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int right = 0;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int column = childAdapterPosition % this.spanCount;
        int nextColumn = column + 1;
        int left;
        if (this.reverse) {
            left = (this.spacing - ((this.spacing * column) / this.spanCount)) + 0;
            right = (nextColumn * this.spacing) / this.spanCount;
        } else {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 0, 10, 20 and right 20,
            // 10, 0, so every item loses 20 and every gap between columns is 30.
            left = (this.spacing * column) / this.spanCount;
            right = this.spacing - ((this.spacing * nextColumn) / this.spanCount);
        }
        rect.left = left;
        rect.right = right;
        // Only positions below spanCount, which form the first row, get top spacing.
        if (childAdapterPosition < this.spanCount) {
            rect.top = this.spacing;
        }
        rect.bottom = this.spacing;
    }
}
