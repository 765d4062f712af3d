/*
 * Collects actions through chained builder calls before it is shown, then renders them as rows of
 * a RecyclerView in a bottom sheet with a custom style. Each row's click runs its Runnable and
 * then dismisses the sheet. The title and action list live only in fields, not in fragment
 * arguments, so they must be set on the same instance that is shown.
 */
package infinity.inc.okdownloader.ui.dialogs.localresourcesdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import infinity.inc.okdownloader.R;
import infinity.inc.okdownloader.databinding.DialogSelectActionBinding;
import infinity.inc.okdownloader.databinding.DialogSelectActionItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the actions for one stored download, each with an icon and a text, in the
 * order they were added. Tapping one runs it and closes the sheet.
 */
public class LocalResourceActionDialog extends BottomSheetDialogFragment {

    /**
     * The adapter reads this list directly, not a copy, and its index order is the row order.
     */
    private final List<Action> actions = new ArrayList<>();
    private String title;

    public static LocalResourceActionDialog create() {
        return new LocalResourceActionDialog();
    }

    /**
     * Returns this so calls chain, as in create().updateTitle(name).addAction(...).
     */
    public LocalResourceActionDialog updateTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * icon is a drawable resource id and text a string resource id, not a literal; the row
     * resolves both when it binds.
     */
    public LocalResourceActionDialog addAction(@DrawableRes int icon, @StringRes int text, Runnable action) {
        actions.add(new Action(icon, text, action));
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is built, which happens after onCreate and
        // before onCreateView, so it is applied here.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        DialogSelectActionBinding binding = DialogSelectActionBinding.inflate(inflater, container, false);
        // A null title leaves the title view empty.
        binding.dialogSelectActionTitle.setText(title);
        binding.dialogSelectActionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dialogSelectActionRecyclerView.setAdapter(new Adapter());
        return binding.getRoot();
    }

    /**
     * Pairs an icon id and a string id with the code to run.
     */
    private static class Action {
        final int icon;
        final int text;
        final Runnable run;

        Action(int icon, int text, Runnable run) {
            this.icon = icon;
            this.text = text;
            this.run = run;
        }
    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(DialogSelectActionItemBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Action action = actions.get(position);
            holder.binding.dialogSelectActionItemIcon.setImageResource(action.icon);
            holder.binding.dialogSelectActionItemTitle.setText(action.text);
            // The action runs before dismiss, so it still executes while the sheet is attached. If
            // it throws, dismiss is not reached and the sheet stays open.
            holder.itemView.setOnClickListener(view -> {
                action.run.run();
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return actions.size();
        }
    }

    /**
     * Keeps the row binding, so binding a row reaches its icon and title views without lookups.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        final DialogSelectActionItemBinding binding;

        ViewHolder(DialogSelectActionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
