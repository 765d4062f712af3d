/*
 * Binds a paged list of download-history rows to list items. For each position it either fills a
 * ViewHolder from a loaded model and stops its shimmer, or shows the shimmer while the row is
 * still a null placeholder. The DiffUtil callback at the bottom decides, when a new list is
 * submitted, which rows are the same item and which must be bound again. Each holder keeps the
 * model it last bound. Its click listener hands that model to the OnItemClick given to the
 * constructor, showing and logging any exception the callback throws instead of letting it escape.
 */
package infinity.inc.okdownloader.ui.home.history;

import android.app.DownloadManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import infinity.inc.okdownloader.R;
import infinity.inc.okdownloader.models.LocalResourceModel;
import infinity.inc.okdownloader.utils.Util;

public class Adapter extends PagedListAdapter<LocalResourceModel, Adapter.ViewHolder> {
    private static final String TAG ="DIALOG_ACTION";
    /**
     * May be null, in which case taps on rows do nothing; the holder's click listener checks it on
     * every tap.
     */
    private OnItemClick onItemClick;

    /**
     * The static diff callback is handed to the superclass, so every list passed to submitList is
     * diffed against the current one with it.
     */
    protected Adapter(OnItemClick onItemClick) {
        super(callback);
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.resource_model_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Asking the paged list for an item also tells it which position is in view, so nearby
        // pages get loaded and later bind calls get real models.
        LocalResourceModel model = getItem(position);
        if (model !=null){
            holder.bindTo(model);
            // Stopped only after binding, so the real content appears at the moment the overlay
            // goes away.
            holder.stopShimmer();
        }
        else {
            // Views are not cleared here, so the shimmer covers whatever this recycled holder last
            // showed.
            holder.startShimmer();
        }
    }

    @Override
    protected LocalResourceModel getItem(int position) {
        LocalResourceModel model = super.getItem(position);
        // placeholders are enabled, so not yet loaded positions come back as null
        if (model != null) Log.i(TAG, String.format("downloadId: %s",model.id));
        return model;
    }

    /**
     * An inner class, so its click listener can read the adapter's onItemClick.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView resourceImage, authorImage;
        private TextView title, description, authorName, progressText;
        private ProgressBar progressBar;
        private ShimmerFrameLayout shimmerFrameLayout;
        /**
         * Null until the first bindTo; a tap on a placeholder row passes the model this holder
         * last showed, or null if it never bound one.
         */
        private LocalResourceModel resourceModel;
        /**
         * The layout's own text colours, captured once so bindTo can undo the red set for a failed
         * download when the holder is reused.
         */
        private ColorStateList progressTextColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Set once per holder; it reads resourceModel at tap time, so it follows every later
            // rebind without being replaced.
            itemView.setOnClickListener(v -> {
                if (onItemClick != null) {
                    try {
                        onItemClick.onClick(resourceModel);
                    } catch (Exception e) {
                        Util.errorMessage(v.getRootView(), e.getMessage());
                        Log.e(Adapter.TAG, e.getMessage(),e);
                    }
                }
            });
            resourceImage = itemView.findViewById(R.id.resource_model_image);
            title = itemView.findViewById(R.id.resource_model_title);
            description = itemView.findViewById(R.id.resource_model_description);
            authorImage = itemView.findViewById(R.id.resource_model_author_image);
            authorName = itemView.findViewById(R.id.resource_model_author_name);
            progressBar = itemView.findViewById(R.id.resource_model_progressbar);
            progressText = itemView.findViewById(R.id.resource_model_progress_text);
            progressTextColors = progressText.getTextColors();
            shimmerFrameLayout = itemView.findViewById(R.id.resource_model_shimmer);
            // Hidden and given zero height so the bar takes no space in the row; requestLayout
            // makes the new size take effect.
            progressBar.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
            layoutParams.height = 0;
            progressBar.setLayoutParams(layoutParams);
            itemView.requestLayout();
            // A fresh holder shimmers until its first bindTo is followed by stopShimmer.
            startShimmer();
        }

        public void bindTo(LocalResourceModel model) {
            // resourceImage2 wins over resourceImage; when both are null the view keeps the
            // drawable from the holder's previous row, and so does authorImage.
            if (model.resourceImage2 != null) {
                resourceImage.setImageDrawable(model.resourceImage2);
            }
            else if (model.resourceImage!=null)
                resourceImage.setImageDrawable(model.resourceImage);
            if (model.authorImage != null) authorImage.setImageDrawable(model.authorImage);
            title.setText(model.title);
            description.setText(model.description);
            authorName.setText(model.authorName);
            // Only successful and failed statuses write progressText; other statuses leave it empty,
            // in its own colour, whatever row the holder showed before.
            progressText.setText(null);
            progressText.setTextColor(progressTextColors);
            switch (model.status){
                case DownloadManager.STATUS_SUCCESSFUL:{
                    // Integer division rounds down to whole megabytes: a fileSize of 5,500,000
                    // gives 5,500,000 / 1024 = 5371, then 5371 / 1024 = 5, shown as 5 followed by
                    // the mb string.
                    progressText.setText(String.format("%s%s", model.fileSize / 1024L / 1024L,itemView.getContext().getString(R.string.mb)));
                    break;
                }
                case DownloadManager.STATUS_FAILED:{
                    progressText.setText(R.string.download_error);
                    progressText.setTextColor(Color.RED);
                    break;
                }
            }
            // Stored last, so the click listener always gets the model now shown.
            resourceModel = model;
        }

        public void startShimmer(){
            // showShimmer(true) both makes the overlay visible and starts its animation.
            shimmerFrameLayout.showShimmer(true);
        }

        public void stopShimmer(){
            // Stopping the animation and then hiding the overlay leaves the bound content fully
            // visible.
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.hideShimmer();
        }
    }

    /**
     * Identity rests on downloadTime alone: rows with equal downloadTime count as the same item. Its
     * contents change when the download ends, with its status and size.
     */
    private static final DiffUtil.ItemCallback<LocalResourceModel> callback = new DiffUtil.ItemCallback<LocalResourceModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull LocalResourceModel oldItem, @NonNull LocalResourceModel newItem) {
            return oldItem.downloadTime==newItem.downloadTime;
        }

        @Override
        public boolean areContentsTheSame(@NonNull LocalResourceModel oldItem, @NonNull LocalResourceModel newItem) {
            // Title, description, images and path are not compared, so a change to only those does
            // not rebind an item already on screen.
            return oldItem.downloadTime==newItem.downloadTime && oldItem.status==newItem.status && oldItem.fileSize==newItem.fileSize;
        }
    };

    /**
     * Called on the main thread from a row tap, with the holder's current model.
     */
    public interface OnItemClick {
        void onClick(LocalResourceModel model);
    }
}
