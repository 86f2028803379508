/*
 * Wraps another RecyclerView adapter and forwards view creation, binding, view types, ids, counts,
 * observers and lifecycle calls to it. On top of that it plays an entrance animation on each item
 * as it is bound. Subclasses supply the animators for an item view, and this class sets their
 * duration and interpolator and starts them. With firstOnly set, lastPosition limits animation to
 * items bound beyond the last animated position; any other bound item is reset to a neutral
 * transform.
 */
package app.recycler.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The wrapped adapter owns the data, and this adapter reports that adapter's count, types and
     * ids as its own.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;

    public BaseAnimationAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.wrappedAdapter = adapter;
    }

    /**
     * Animation length in milliseconds, applied to every animator this class starts.
     */
    public int duration = 250;
    public LinearInterpolator interpolator = new LinearInterpolator();

    /**
     * Starting at -1 makes position 0 count as not yet shown on the first bind.
     */
    public int lastPosition = -1;
    /**
     * When this is false, every bind animates regardless of lastPosition.
     */
    public boolean firstOnly = true;

    public abstract Animator[] getAnimators(View view);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.wrappedAdapter.onCreateViewHolder(viewGroup, i);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.wrappedAdapter.onBindViewHolder(holder, position);
        // getAdapterPosition can return NO_POSITION (-1). That value is never greater than
        // lastPosition, so with firstOnly set such a bind takes the reset path.
        int adapterPosition = holder.getAdapterPosition();
        // Animate only positions not shown yet, unless every bind should animate.
        if (!this.firstOnly || adapterPosition > this.lastPosition) {
            for (Animator animator : getAnimators(holder.itemView)) {
                animator.setDuration(this.duration).start();
                animator.setInterpolator(this.interpolator);
            }
            // Example with firstOnly set: binding positions 0, 1 and 2 animates each and leaves
            // lastPosition at 2, so scrolling back to 1 resets that item instead of animating it.
            this.lastPosition = adapterPosition;
            return;
        }
        View view = holder.itemView;
        // A recycled view that was animated earlier is shown at full opacity and normal scale,
        // with no offset and no rotation.
        view.setAlpha(1.0f);
        view.setScaleY(1.0f);
        view.setScaleX(1.0f);
        view.setTranslationY(0.0f);
        view.setTranslationX(0.0f);
        view.setRotation(0.0f);
        view.setRotationY(0.0f);
        view.setRotationX(0.0f);
        // The pivots return to the view's centre; integer division drops the half pixel, so a
        // height of 101 gives a pivot of 50.
        view.setPivotY(view.getMeasuredHeight() / 2);
        view.setPivotX(view.getMeasuredWidth() / 2);
        // Clears interpolator and start delay on the view's property animator; the compat
        // animator skips each call once its view is gone.
        ViewPropertyAnimatorCompat viewHolderTag = ViewCompat.animate(view);
        viewHolderTag.setInterpolator(null);
        viewHolderTag.setStartDelay(0);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        this.wrappedAdapter.onViewAttachedToWindow(viewHolder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        this.wrappedAdapter.onViewDetachedFromWindow(viewHolder);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Here the wrapped adapter is told first, the reverse of the order in the other lifecycle
        // forwards.
        this.wrappedAdapter.onViewRecycled(viewHolder);
        super.onViewRecycled(viewHolder);
    }

    @Override
    public final int getItemViewType(int i) {
        return this.wrappedAdapter.getItemViewType(i);
    }

    @Override
    public final void registerAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        // Registering observers on both adapters lets change notifications from either one reach
        // the RecyclerView.
        super.registerAdapterDataObserver(adapterDataObserver);
        this.wrappedAdapter.registerAdapterDataObserver(adapterDataObserver);
    }

    @Override
    public final void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        super.unregisterAdapterDataObserver(adapterDataObserver);
        this.wrappedAdapter.unregisterAdapterDataObserver(adapterDataObserver);
    }

    @Override
    public final int getItemCount() {
        return this.wrappedAdapter.getItemCount();
    }

    @Override
    public final long getItemId(int id) {
        return this.wrappedAdapter.getItemId(id);
    }
}
