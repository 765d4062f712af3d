/*
 * Binds the fragment_download layout: a RecyclerView, two Buttons, a URL edit text and a native ad
 * TemplateView, all held in final fields that the private constructor sets once. inflate builds
 * the tree from the layout and passes its root to bind. bind resolves the five ids in order and
 * either returns the complete binding or throws a NullPointerException naming the first id not
 * found.
 */
package infinity.inc.okdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;

import infinity.inc.okdownloader.R;

public final class FragmentDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView downloadRecyclerview;

  @NonNull
  public final Button homeDownloadAction;

  @NonNull
  public final Button homeDownloadInstructions;

  /**
   * findChildViewById is generic, so its result is cast when it is assigned to this typed local in
   * bind. A view with this id whose class is not compatible fails there with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText homeDownloadUrl;

  @NonNull
  public final TemplateView myTemplate;

  private FragmentDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView downloadRecyclerview, @NonNull Button homeDownloadAction,
      @NonNull Button homeDownloadInstructions, @NonNull AppCompatEditText homeDownloadUrl,
      @NonNull TemplateView myTemplate) {
    this.rootView = rootView;
    this.downloadRecyclerview = downloadRecyclerview;
    this.homeDownloadAction = homeDownloadAction;
    this.homeDownloadInstructions = homeDownloadInstructions;
    this.homeDownloadUrl = homeDownloadUrl;
    this.myTemplate = myTemplate;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false whatever attachToParent says, then adds the root itself;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The checks run in this order: recycler view, action button, instructions button, URL field,
    // template. If only the URL field and the template are missing, the message names the
    // home_download_url id.
    missingId: {
      id = R.id.download_recyclerview;
      RecyclerView downloadRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (downloadRecyclerview == null) {
        break missingId;
      }

      id = R.id.home_download_action;
      Button homeDownloadAction = ViewBindings.findChildViewById(rootView, id);
      if (homeDownloadAction == null) {
        break missingId;
      }

      id = R.id.home_download_instructions;
      Button homeDownloadInstructions = ViewBindings.findChildViewById(rootView, id);
      if (homeDownloadInstructions == null) {
        break missingId;
      }

      id = R.id.home_download_url;
      AppCompatEditText homeDownloadUrl = ViewBindings.findChildViewById(rootView, id);
      if (homeDownloadUrl == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentDownloadBinding((ConstraintLayout) rootView, downloadRecyclerview,
          homeDownloadAction, homeDownloadInstructions, homeDownloadUrl, myTemplate);
    }
    // Resolves the int id into its resource name so the message is readable; an id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
