/*
 * Adapter for the home download list. Each row shows one ResourceModel: its images, title,
 * description and author, a progress bar, and a status line. update() replaces the whole list and
 * redraws every row. ViewHolder keeps the model it last showed and resets the images only when a
 * different model object is bound, while texts and progress are refreshed on every bind. The
 * status line shows a paused or running text for those DownloadManager states, and otherwise the
 * progress and total in whole units.
 */
package infinity.inc.okdownloader.ui.home.download;

import android.app.DownloadManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import infinity.inc.okdownloader.R;
import infinity.inc.okdownloader.models.LocalResourceModel;
import infinity.inc.okdownloader.models.ResourceModel;

import java.util.ArrayList;
import java.util.List;

public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>
{

    /**
     * update() copies the given entries into this list, so the caller's list object itself is not
     * kept.
     */
    private ArrayList<ResourceModel> resourceModels;

    public Adapter()
    {
        resourceModels = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder
            (
                    @NonNull ViewGroup parent,
                    int viewType
            )
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.resource_model_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder
            (
                    @NonNull Adapter.ViewHolder holder,
                    final int position
            )
    {
        holder.update(resourceModels.get(position));
    }

    public void update(List<ResourceModel> models)
    {
        this.resourceModels.clear();
        this.resourceModels.addAll(models);
        // No difference is computed between the old and new entries, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return resourceModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Kept only to reach a Context for string resources in update().
         */
        private View view;
        private ImageView resourceImage;
        private TextView title;
        private TextView description;
        private ImageView authorImage;
        private TextView authorName;
        private ProgressBar progressBar;
        private TextView progressText;
        /**
         * Last model bound to this holder; it is compared by reference to decide whether the
         * images need setting.
         */
        private ResourceModel resourceModel;
        private ShimmerFrameLayout shimmerFrameLayout;

        public ViewHolder(@NonNull View v)
        {
            super(v);
            this.view = v;
            resourceImage = v.findViewById(R.id.resource_model_image);
            title = v.findViewById(R.id.resource_model_title);
            description = v.findViewById(R.id.resource_model_description);
            authorImage = v.findViewById(R.id.resource_model_author_image);
            authorName = v.findViewById(R.id.resource_model_author_name);
            progressBar = v.findViewById(R.id.resource_model_progressbar);
            progressText = v.findViewById(R.id.resource_model_progress_text);
            shimmerFrameLayout = v.findViewById(R.id.resource_model_shimmer);
            // Rows in this list never show the loading effect, so it is switched off as soon as
            // the holder is made.
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.hideShimmer();
        }

        public void update(ResourceModel model)
        {

            // Images are set when the holder shows another model than last time, the first bind
            // included.
            if (resourceModel != model)
            {
                LocalResourceModel localResourceModel = model.getModel();
                // resourceImage2 takes precedence over resourceImage; if both are null, the image
                // is left unchanged.
                if (localResourceModel.resourceImage2 != null)
                    resourceImage.setImageDrawable(localResourceModel.resourceImage2);
                else if (localResourceModel.resourceImage != null)
                    resourceImage.setImageDrawable(localResourceModel.resourceImage);

                if (localResourceModel.authorImage != null)
                    authorImage.setImageDrawable(localResourceModel.authorImage);
            }

            // Texts are rewritten on every bind, even for the same model object, because its
            // fields and status can change between binds.
            title.setText(model.getModel().title);
            description.setText(model.getModel().description);
            authorName.setText(model.getModel().authorName);
            // the max has to be set first, setProgress clamps to the current max
            progressBar.setMax(model.getMax());
            progressBar.setProgress(model.getProgress());

            // Status values are compared with the DownloadManager STATUS_ constants; any other
            // status falls through to the progress text.
            if (model.getStatus() == DownloadManager.STATUS_PAUSED)
                progressText.setText(R.string.pause);
            else if (model.getStatus() == DownloadManager.STATUS_PENDING)
                progressText.setText(R.string.running);
            else
            {
                // Max and progress are each divided by 1024 twice with integer division, which
                // drops fractions: a max of 5,242,880 becomes 5120 and then 5, and a progress of
                // 1,572,864 becomes 1536 and then 1.
                int maxVal = model.getMax() / 1024;
                maxVal /= 1024;

                int progressVal = model.getProgress() / 1024;
                progressVal /= 1024;


                // With the numbers above, this builds "Downloading 1", then the R.string.mb text,
                // "/5", and the R.string.mb text again.
                String format = String.format
                        (
                                "%s %s%s/%s%s",
                                "Downloading",
                                progressVal,
                                view.getContext().getString(R.string.mb),
                                maxVal,
                                view.getContext().getString(R.string.mb)
                        );
                progressText.setText(format);
            }
            // Stored last, so the image check at the top of the next bind compares against this
            // model.
            this.resourceModel = model;


        }

    }

}
