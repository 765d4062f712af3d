/*
 * Screen where the user enters or receives a web address, picks a resource found at it, and hands
 * the chosen file to the system DownloadManager, while listing downloads still in progress. The
 * address comes from a navigation argument, a text share intent or the clipboard. The Download
 * button checks it, asks MainActivity's remote data manager for a scanner, and opens a selection
 * dialog whose pick goes to download(). download() enqueues the request, then stores a database
 * row and sends a start notice off the main thread. A PendingDownload runnable, started in
 * onViewCreated and stopped in onDestroyView, polls progress and posts the list through
 * DownloadViewModel, which bind() observes to refresh the adapter.
 */
package infinity.inc.okdownloader.ui.home.download;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import infinity.inc.okdownloader.MainActivity;
import infinity.inc.okdownloader.R;
import infinity.inc.okdownloader.data.local.ResourcesDatabase;
import infinity.inc.okdownloader.data.remote.AbstractResourceScanner;
import infinity.inc.okdownloader.models.RemoteResourceModel;
import infinity.inc.okdownloader.models.RemoteResoureItemModel;
import infinity.inc.okdownloader.models.ResourceModel;
import infinity.inc.okdownloader.ui.dialogs.remoteresourceselect.RemoteResourceSelectDialog;
import infinity.inc.okdownloader.utils.UiException;
import infinity.inc.okdownloader.utils.Util;

import java.util.Map;

public class DownloadFragment extends Fragment {

    private DownloadViewModel downloadViewModel;
    private EditText url;
    private Button download;
    private Button instructions;
    private TextView title;
    private Adapter adapter;
    /**
     * Built once per view in onCreateView; its receivers and poll thread are started and stopped
     * together through startPending and stopPending.
     */
    private PendingDownload pendingDownload;
    /**
     * Poll thread running pendingDownload, or null when no poll is active; stopPending checks it
     * so that teardown runs once per start.
     */
    private Thread thread;

    /**
     * pendingDownload must exist before bind() and before onViewCreated calls startPending, which
     * is why it is built here. The native ad loads asynchronously, and its callback fills the
     * template view inside root only once an ad arrives.
     */
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        View root = inflater.inflate(R.layout.fragment_download, container, false);
        url = root.findViewById(R.id.home_download_url);
        download = root.findViewById(R.id.home_download_action);
        instructions = root.findViewById(R.id.home_download_instructions);

        adapter = new Adapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = root.findViewById(R.id.download_recyclerview);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        pendingDownload = new PendingDownload(downloadViewModel,
                (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE),
                getContext());
        bind(root);


        // The Mobile Ads SDK is initialised before the native ad request; the ad unit id is read
        // from string resources.
        MobileAds.initialize(getContext());
        AdLoader adLoader = new AdLoader.Builder(getContext(), getString(R.string.Native_video_download))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Show the ad.
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(null).build();
                        TemplateView template = root.findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(nativeAd);
                        template.setVisibility(View.GONE);
                        template.setVisibility(View.VISIBLE);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Receivers are registered before the first database load, so a start or completion notice
        // arriving during the load still triggers its own reload.
        startPending();
        pendingDownload.updateModels();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receivers and interrupts the poll thread, so neither outlives the view
        // whose adapter it updates.
        stopPending();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("download_url")) {
            String downloadUrl = bundle.getString("download_url");

            url.setText(downloadUrl);
            setArguments(null);
        } else {
            String address = getAddress();
            if (Patterns.WEB_URL.matcher(address).matches()) {
                url.setText(address);
            }
        }
    }

    /**
     * The LiveData observers use the view lifecycle owner, so they stop when the view is
     * destroyed, and the fragment itself can outlive several views.
     */
    public void bind(View root) {
        downloadViewModel.getTitle().observe(getViewLifecycleOwner(), title -> {
            this.title.setText(title);
        });

        downloadViewModel.getUrl().observe(getViewLifecycleOwner(), urlAddress -> {
            url.setText(urlAddress);
        });

        downloadViewModel.getDrawable().observe(getViewLifecycleOwner(), drawable -> {
            url.setCompoundDrawables(drawable, null, null, null);
        });

        downloadViewModel.getResourceModels().observe(getViewLifecycleOwner(), models -> {
            adapter.update(models);
        });

        url.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Lowercased only for the pattern match and icon choice; the field keeps the text
                // as typed. Empty text shows the generic media icon, a match shows the host icon,
                // and anything else shows the error icon. For example, "abc" gives the error icon.
                final String str = editable.toString().toLowerCase();
                if (str.length() >  0) {
                    if (Patterns.WEB_URL.matcher(str).matches()) {
                        url.setCompoundDrawablesWithIntrinsicBounds(getIconResourceOrDefault(str), 0, 0, 0);
                    } else {
                        url.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_error_24, 0, 0, 0);
                    }
                } else {
                    url.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_perm_media_24, 0, 0, 0);
                }
            }
        });


        download.setOnClickListener(view -> {
            clearFocusAndCloseKeyboard(view);
            showDialog();
        });

        // An ACTION_DOWN outside the focused url field's visible rectangle drops focus and hides
        // the keyboard. Returning false leaves the touch to normal handling.
        root.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (url.isFocused()) {
                    Rect outRect = new Rect();
                    url.getGlobalVisibleRect(outRect);
                    if (!outRect.contains((int)motionEvent.getRawX(), (int)motionEvent.getRawY())) {
                        clearFocusAndCloseKeyboard(view);
                    }
                }
            }
            return false;
        });

        // Returning false lets the default handling of the done action still run after the
        // keyboard is closed.
        url.setOnEditorActionListener((view, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE)
                clearFocusAndCloseKeyboard(view);
            return false;
        });

        // The field is raised while focused and flattened again when focus leaves.
        url.setOnFocusChangeListener((view, b) -> {
            if (b) {
                url.setElevation(3);
            } else {
                url.setElevation(0);
            }
        });


        // Same address source and WEB_URL check as in onResume, applied once when the view is
        // first bound.
        String address = getAddress();
        if (Patterns.WEB_URL.matcher(address).matches()) {
            url.setText(address);
        }

        instructions.setOnClickListener(view -> {
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment_content_main)
                    .navigate(R.id.nav_instructions);
        });
    }

    /**
     * Any UiException from the permission check, the URL check or the scanner lookup stops the
     * flow before the dialog is built, and its message is shown on the fragment's view. Picking an
     * item dismisses the dialog and starts that item's download.
     */
    public void showDialog() {
        try {
            Util.checkPermission(getContext());
            String valid = getValidUrl();
            AbstractResourceScanner<RemoteResourceModel> scanner = getScanner(valid);
            RemoteResourceSelectDialog remoteResourceSelectDialog = new RemoteResourceSelectDialog(scanner);
            remoteResourceSelectDialog.setOnItemSelectedListener((item, position) -> {
                remoteResourceSelectDialog.dismiss();
                download(item);
            });
            remoteResourceSelectDialog.show(valid, getChildFragmentManager());
        } catch (UiException e) {
            Util.errorMessage(getView(), e.getMessage());
        }
    }

    public void clearFocusAndCloseKeyboard(View view) {
        url.clearFocus();
        InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Unlike the icon logic in afterTextChanged, the text is matched as typed, not lowercased.
     * Empty text gives the empty_url message, and text that does not match gives "Invalid url".
     */
    public String getValidUrl() throws UiException{
        String str = url.getText().toString();
        if (str.length() == 0) {
            throw new UiException(getString(R.string.empty_url));
        } else if (!Patterns.WEB_URL.matcher(str).matches()) {
            throw new UiException("Invalid url");
        }
        return str;
    }

    /**
     * An activity that does not convert to MainActivity gives the unknown-error message. A URL
     * that no scanner handles gives the unsupported-resource message.
     */
    public AbstractResourceScanner<RemoteResourceModel> getScanner(String url) throws UiException {
        MainActivity mainActivity = Util.convertInstanceOfObject(getActivity(), MainActivity.class);
        if (mainActivity != null) {
            AbstractResourceScanner<RemoteResourceModel> scanner = mainActivity
                    .getRemoteDataManager()
                    .getScanner(url);
            if (scanner != null) {
                return scanner;
            }else {
                throw new UiException(getString(R.string.error_unsupported_resource));
            }
        }else {
            throw new UiException(getString(R.string.error_unknown));
        }
    }

    /**
     * Only URLs containing one specific host fragment get a dedicated icon; every other URL gets
     * the generic media icon.
     */
    public int getIconResourceOrDefault(String url) {
        if (url.contains("ok.ru")) {
            return R.drawable.ic_odnoklassniki;
        } else {
            return R.drawable.ic_baseline_perm_media_24;
        }
    }

    /**
     * Reads only the first clip item. It returns "" when there is no clipboard service, no primary
     * clip, or the item has no text.
     */
    private String getAddressFromClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            if (clipboard.hasPrimaryClip()) {
                ClipData clipData = clipboard.getPrimaryClip();
                ClipData.Item item = clipData.getItemAt(0);
                // Non-text clips (e.g. URIs) have no text
                CharSequence text = item.getText();
                return text != null ? text.toString() : "";
            }
        }

        return "";
    }

    /**
     * Only an ACTION_SEND intent whose MIME type starts with "text" yields its EXTRA_TEXT;
     * anything else yields "".
     */
    private String getAddressFromIntent() {
        MainActivity mainActivity = Util.convertInstanceOfObject(getActivity(), MainActivity.class);

        Intent intent = mainActivity.getIntent();
        if (intent != null) {
            String action = intent.getAction();
            String type = intent.getType();

            if (action != null && action.equals(Intent.ACTION_SEND) && type != null && type.startsWith("text")) {
                String text = intent.getStringExtra(Intent.EXTRA_TEXT);
                return text != null ? text : "";
            }
        }
        return "";
    }

    /**
     * Shared text takes priority over the clipboard. The result can be any text, so callers check
     * it against WEB_URL themselves.
     */
    public String getAddress() {
        String address = getAddressFromIntent();
        if (address.length() == 0) {
            address = getAddressFromClipboard();
        }

        return address;
    }

    /**
     * Stopping first means repeated calls never leave two poll threads running or the receivers
     * registered twice. Pause is cleared before the thread starts, so polling begins at once.
     */
    public void startPending() {
        stopPending();
        thread = new Thread(pendingDownload);
        pendingDownload.setPause(false);
        pendingDownload.registerReceivers();
        thread.start();
    }

    /**
     * Pause is set before the interrupt. The poll loop ends either on the interrupted flag at its
     * top or when its sleep is interrupted.
     */
    public void stopPending() {
        if (thread != null) {
            pendingDownload.setPause(true);
            pendingDownload.unregisterReceivers();
            thread.interrupt();
            thread = null;
        }
    }

    public void download(RemoteResoureItemModel item) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(item.getDownloadUrl()));
        request.setVisibleInDownloadsUi(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setTitle(item.getTitle());
        request.setDescription(item.getRemoteResourceModel().getDescription());
        Map<String, String> headers = item.getRemoteResourceModel().getHeaders();
        for (String str:headers.keySet()) {
            request.addRequestHeader(str, headers.get(str));
        }

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, item.getFileName());
        DownloadManager downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        long id = downloadManager.enqueue(request);

        ResourceModel resourceModel = new ResourceModel(id, String.format("%s/%s",Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), item.getFileName()), item);
        // The insert runs off the main thread and comes before the start notice, so a reload
        // triggered by that notice finds the new row. The context is taken now, while the
        // fragment is surely attached.
        Context context = getContext();
        new Thread(() -> {
            ResourcesDatabase.getInstance().getResourcesDao().insert(resourceModel.getModel());
            Util.sendDownloadStarted(context, id);
        }).start();
    }

    /**
     * When a download_url argument is present, this fills the field, clears the argument and
     * clicks Download itself, so the selection dialog opens at once. onResume only fills the
     * field.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("DOWNLOAD", String.valueOf(isVisibleToUser));
        final Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("download_url")) {
            String downloadUrl = bundle.getString("download_url");
            url.setText(downloadUrl);
            setArguments(null);
            download.callOnClick();
        }
    }
}
