/*
 * Shows the download history as a paged list with pull-to-refresh and a native ad, and offers
 * open, share, retry and delete actions for a tapped row. The HistoryViewModel's LiveData hands
 * each new PagedList to the Adapter. Refresh, the download-complete broadcast and delete all
 * invalidate the current list's data source, after which the paging library builds and posts a
 * fresh list. onCreateView creates the view model and adapter that onViewCreated then wires to the
 * views. Failures in receiver registration, broadcast handling and file deletion pass through
 * tryAction, which logs them as warnings and carries on.
 */
package infinity.inc.okdownloader.ui.home.history;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import infinity.inc.okdownloader.R;
import infinity.inc.okdownloader.data.local.ResourcesDatabase;
import infinity.inc.okdownloader.ui.dialogs.localresourcesdialog.LocalResourceActionDialog;
import infinity.inc.okdownloader.utils.Util;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class HistoryFragment extends Fragment {
    private static final String TAG = "HISTORY_FRAGMENT";
    private HistoryViewModel viewModel;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private Adapter adapter;
    private LinearLayout emptyHistory;
    private TextView empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_history, container, false);
        // Scoped to this fragment, so the same view model and its list outlive view re-creation.
        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        // Created here because onViewCreated, which runs after this, sets it on the RecyclerView.
        adapter=new Adapter(onItemClick);
        MobileAds.initialize(getContext());
        // A new ad request is made each time the view is created, using the unit id from the
        // Native_history string resource.
        AdLoader adLoader = new AdLoader.Builder(getContext(), getString(R.string.Native_history)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(null).build();
                // root comes from the enclosing onCreateView, so the template is looked up in this
                // view when the ad arrives.
                TemplateView template = root.findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
                template.setVisibility(View.GONE);
                template.setVisibility(View.VISIBLE);
            }
        }).build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.home_refreshLayout);
        emptyHistory=view.findViewById(R.id.empty_history);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView = view.findViewById(R.id.history_recyclerview);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Tied to the view's lifecycle, so the observer is removed with the view; with
        // placeholders on, size() is the full row count, not just the rows loaded so far.
        viewModel.getModels().observe(getViewLifecycleOwner(), localResourceModels -> {
            adapter.submitList(localResourceModels);
            // Stops the spinner that a pull-to-refresh started, once the list it asked for has
            // arrived.
            if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
            // The empty view shows while the new list has no rows, again after the last delete.
            emptyHistory.setVisibility(localResourceModels.size()>0 ? View.INVISIBLE : View.VISIBLE);
        });
        // Invalidating makes the paged-list builder create a new data source and post a new list
        // to the observer; requireNonNull throws if no list has been posted yet.
        refreshLayout.setOnRefreshListener(() -> Objects.requireNonNull(viewModel.getModels().getValue()).getDataSource().invalidate());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens on each start; a failure is logged rather than thrown.
        register();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregister();
    }

    private void register(){
        tryAction(() -> getContext().registerReceiver(downloadCompleted, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
    }

    private void unregister(){
        tryAction(() -> getContext().unregisterReceiver(downloadCompleted));
    }

    /**
     * Runs on the main thread for each completed download and reloads the list so the finished row
     * shows its new status and size.
     */
    public BroadcastReceiver downloadCompleted =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            tryAction(() -> {
                final String action = intent.getAction();
                Log.i(TAG,"file downloaded");
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    viewModel.getModels().getValue().getDataSource().invalidate();
                }
            });
        }
    };

    /**
     * Builds the action dialog for one row from its state at tap time: open and share need the
     * file to exist, retry needs a failure or a missing file, and delete is always offered.
     */
    Adapter.OnItemClick onItemClick =resourceModel -> {
        File file = new File(resourceModel.filePath);
        LocalResourceActionDialog actionDialog = LocalResourceActionDialog.create().updateTitle(resourceModel.title);
        if (file.exists()){
            actionDialog.addAction(R.drawable.ic_baseline_open_in_24, R.string.open_file, () -> {
                // Checked again because the file can vanish between opening the dialog and
                // choosing this action.
                if (!file.exists()){
                    Util.errorMessage(getView(), getString(R.string.file_not_found));
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The viewer gets the file through the FileProvider, as share does, with a read grant.
                Uri uri = FileProvider.getUriForFile(getContext(), "apps.bekorchi.sndownloader.provider", file);
                // The MIME type comes from the model, not from the file.
                intent.setDataAndType(uri, resourceModel.type);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                requireActivity().startActivity(intent);
            }).addAction(R.drawable.ic_baseline_share_24, R.string.share_file, () -> {
                if (!file.exists()){
                    Util.errorMessage(getView(), getString(R.string.file_not_found));
                    return;
                }
                Uri uri = FileProvider.getUriForFile(getContext(), "apps.bekorchi.sndownloader.provider", file);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // setType clears the data set by setDataAndType, so the receiving app gets the URI
                // only through EXTRA_STREAM and the ClipData.
                intent.setDataAndType(uri, getContext().getContentResolver().getType(uri));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType(resourceModel.type);
                // Putting the URI in ClipData makes the read grant flag below apply to it for
                // whichever app is chosen.
                intent.setClipData(ClipData.newRawUri(resourceModel.title, uri));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent chooser=Intent.createChooser(intent, getString(R.string.share_file));

                requireActivity().startActivity(chooser);
            });
        }
        // A failed download whose file still exists gets retry alongside open and share; a missing
        // file gets only retry and delete.
        if (resourceModel.status == DownloadManager.STATUS_FAILED || !file.exists()) {
            actionDialog.addAction(R.drawable.ic_baseline_reload_24, R.string.repeat_download, () -> {
                Util.sendReload(getContext(), resourceModel.url);
            });
        }
        // The DAO delete runs on a new background thread, keeping database work off the main
        // thread.
        actionDialog.addAction(R.drawable.ic_baseline_delete_24, R.string.delete, () -> new Thread(() -> {
            ResourcesDatabase.getInstance().getResourcesDao().delete(resourceModel);
            // The list reload is posted to the main thread only after the row's delete call has
            // returned.
            new Handler(Looper.getMainLooper()).post(() -> {
                viewModel.getModels().getValue().getDataSource().invalidate();
            });
            tryAction(() -> {
                // The file is removed after its database row; when it is already gone no message
                // is shown, and any exception is logged by tryAction.
                if (file.exists())
                    if (file.delete())
                        Util.successMessage(getView(), getString(R.string.file_deleted));
                    else Util.errorMessage(getView(), getString(R.string.error_file_delete));
            });
        }).start());
        // The child fragment manager ties the dialog to this fragment.
        actionDialog.show(getChildFragmentManager(), "SELECT_ACTION_DIALOG");
    };

    private boolean existPackage(String text) {
        final PackageManager packageManager = getActivity().getPackageManager();
        List<PackageInfo> applications = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : applications) {
            if (packageInfo.packageName.contains(text)) return true;
        }
        return false;
    }

    /**
     * Catches Exception but not Error, logging it under this fragment's tag and continuing.
     */
    private void tryAction(Runnable action) {
        try {
            action.run();
        } catch (Exception e) {
            Log.w(HistoryFragment.TAG, e.getMessage(), e);
        }
    }
}
