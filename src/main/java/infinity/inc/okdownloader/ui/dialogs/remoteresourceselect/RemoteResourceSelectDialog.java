/*
 * Shows a bottom sheet that scans a URL through the given scanner and lists the resources it
 * finds, reporting the tapped one to a listener. show(url) starts the scan before the sheet is
 * attached. onViewCreated then observes the scanner. A SUCCESS update goes to loaded(), which
 * fills the header views and the list and stops the shimmer. An ERROR update dismisses the sheet
 * and shows the error message. Adapter and ViewHolder are inner classes, so they read the dialog's
 * adapter model and listener directly.
 */
package infinity.inc.okdownloader.ui.dialogs.remoteresourceselect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import infinity.inc.okdownloader.R;
import infinity.inc.okdownloader.data.remote.AbstractResourceScanner;
import infinity.inc.okdownloader.models.RemoteResourceModel;
import infinity.inc.okdownloader.models.RemoteResoureItemModel;
import infinity.inc.okdownloader.utils.Util;

public class RemoteResourceSelectDialog extends BottomSheetDialogFragment
{
    /**
     * The views below are found in onCreateView and filled in loaded(), so they are null until the
     * view exists.
     */
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private Adapter adapter;
    private ShimmerFrameLayout shimmerFrameLayout;
    private TextView title;
    private TextView description;
    private ImageView resourceImage;
    private ImageView authorImage;
    private TextView authorName;

    /**
     * Both starts the scan and delivers its status updates; it is null only when the fragment
     * manager used the no-argument constructor.
     */
    private AbstractResourceScanner<RemoteResourceModel> scanner;
    /**
     * May stay null; a tap on a row then does nothing.
     */
    private OnItemSelectedListener onItemSelectedListener;

    public RemoteResourceSelectDialog(AbstractResourceScanner<RemoteResourceModel> scanner)
    {
        this.scanner = scanner;
        // The adapter is made once per dialog instance and attached to each new RecyclerView in
        // onCreateView.
        adapter = new Adapter();
    }

    /**
     * Only for the fragment manager, which re-creates a shown dialog when the screen is rebuilt,
     * for example after a turn. The scanner and listener are gone then, so onCreate closes it.
     */
    public RemoteResourceSelectDialog()
    {
        this(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the fragment builds its Dialog, or the custom bottom
        // sheet style is not applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogStyle);
        if (scanner == null)
            dismiss();
    }

    @Nullable
    @Override
    public View onCreateView
            (
                    @NonNull LayoutInflater inflater,
                    @Nullable ViewGroup container,
                    @Nullable Bundle savedInstanceState
            )
    {
        View v = inflater.inflate(R.layout.dialog_select_resource, container, false);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView = v.findViewById(R.id.dialog_select_resource_items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Until a SUCCESS update arrives, the list shows the rows of
        // RemoteResourceModel.fakeModel(); loaded() swaps in the scanned model.
        adapter.setRemoteResourceModel(RemoteResourceModel.fakeModel());

        title = v.findViewById(R.id.dialog_select_resource_title);
        description = v.findViewById(R.id.dialog_select_resource_description);
        resourceImage = v.findViewById(R.id.dialog_select_resource_image);
        authorImage = v.findViewById(R.id.dialog_select_resource_author_image);
        authorName = v.findViewById(R.id.dialog_select_resource_author_name);
        shimmerFrameLayout = v.findViewById(R.id.dialog_select_resource_shimmer);
        return v;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Updates are bound to the view's lifecycle owner rather than the fragment's, so they stop
        // when this view is destroyed.
        scanner.observe
                (
                        getViewLifecycleOwner(),
                        data ->
                        {
                            switch (data.getStatus())
                            {
                                case ERROR:
                                    dismiss();
                                    // The message goes on the hosting activity's root view, which
                                    // stays on screen after the sheet is dismissed.
                                    Util.errorMessage(this.getActivity().getWindow().getDecorView().getRootView(), data.getError().getMessage());
                                    break;
                                case SUCCESS:
                                {
                                    loaded(data.getData());
                                }
                                break;
                                // Any other status changes nothing, so the shimmer and the first
                                // rows stay as they are.
                                default:
                                    break;
                            }
                        }
                );

    }

    /**
     * Runs once per SUCCESS update. It replaces the adapter's model, refreshes every row, fills
     * the header texts and images, then ends the loading effect.
     */
    private void loaded(RemoteResourceModel resourceModel)
    {
        adapter.setRemoteResourceModel(resourceModel);
        // The whole model is replaced at once and its size may differ from the first one, so all
        // rows are redrawn.
        adapter.notifyDataSetChanged();

        title.setText(resourceModel.getTitle());

        // A null image leaves whatever drawable the ImageView already holds.
        if (resourceModel.getResourceImage() != null)
            this.resourceImage.setImageDrawable(resourceModel.getResourceImage());

        authorName.setText(resourceModel.getAuthorName());

        if (resourceModel.getAuthorImage() != null)
            this.authorImage.setImageDrawable(resourceModel.getAuthorImage());

        description.setText(resourceModel.getDescription());
        // stopShimmer ends the animation and hideShimmer stops drawing the shimmer, so both are
        // needed for the plain content to show.
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.hideShimmer();
    }

    /**
     * show() only queues the fragment transaction, so scan() starts before onViewCreated has
     * attached the observer. scan() is called first so that its loading state is queued before the
     * transaction and replaces an earlier scan's result before the observer sees it.
     */
    public void show(String url, FragmentManager fragmentManager)
    {
        scanner.scan(url);
        super.show(fragmentManager, "REMOTE_RESOURCE_SELECT_DIALOG");
    }

    /**
     * The listener is read only when a row is tapped, so it can be set before or after show().
     */
    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener)
    {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener
    {
        /**
         * position is the row's layout position at the moment of the tap.
         */
        void onItemSelected(RemoteResoureItemModel remoteResoureItemModel, int position);
    }

    public class Adapter extends RecyclerView.Adapter<ViewHolder>
    {
        private RemoteResourceModel remoteResourceModel;

        public void setRemoteResourceModel(RemoteResourceModel remoteResourceModel)
        {
            this.remoteResourceModel = remoteResourceModel;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder
                (
                        @NonNull ViewGroup parent,
                        int viewType
                )
        {
            View view = getLayoutInflater().inflate(R.layout.dialog_select_resource_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder
                (
                        @NonNull ViewHolder holder,
                        int position
                )
        {
            // Rows are read by index from the current model through get() and size().
            holder.update(remoteResourceModel.get(position));
        }

        @Override
        public int getItemCount()
        {
            // A null model gives an empty list instead of a failing size() call.
            return remoteResourceModel == null ? 0 : remoteResourceModel.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * The item from the latest bind; the click handler passes it on, so a recycled holder
         * reports its current item.
         */
        private RemoteResoureItemModel itemModel;
        private ImageView image;
        private TextView title;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            this.image = itemView.findViewById(R.id.dialog_select_resource_item_image);
            this.title = itemView.findViewById(R.id.dialog_select_resource_item_title);

            // The handler is set once per holder and reads itemModel and the listener only at tap
            // time, so it follows every rebind.
            itemView.setOnClickListener
                    (
                            (v) ->
                            {
                                if (onItemSelectedListener != null)
                                    onItemSelectedListener.onItemSelected(itemModel, getLayoutPosition());

                            }
                    );
        }

        public void update(RemoteResoureItemModel itemModel)
        {
            this.itemModel = itemModel;
            // Without an image, the ImageView keeps the drawable it already holds.
            if (itemModel.getImage() != null)
                image.setImageDrawable(itemModel.getImage());
            title.setText(itemModel.getTitle());

        }
    }

}
