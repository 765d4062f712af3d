/*
 * A generic bottom sheet with a title over a list of items of type T. The caller supplies the
 * items through addItems, plus three callbacks: an ItemInflater that creates each row view, a
 * BindViewHolder that fills a row, and an OnSelectedItem that receives a tapped item together with
 * the dialog. The inflater and binder are used when rows are created and bound, and the click
 * callback when a row is tapped. show() stores the title, and onViewCreated puts it on screen.
 * onStart stretches the sheet to the full height of its parent.
 */
package infinity.inc.okdownloader.ui.dialogs.selectitemdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import infinity.inc.okdownloader.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectItemDialog<T> extends BottomSheetDialogFragment
{
    /**
     * The adapter indexes straight into this list; addItems only appends, and duplicates are kept.
     */
    private final List<T> items = new ArrayList<>();
    SelectItemDialog<T>.Adapter adapter;
    RecyclerView recyclerView;
    TextView titleTextView;
    BindViewHolder<T> bindViewHolder;
    OnSelectedItem<T> onSelectedItem;
    private String title;

    /**
     * Creates every row view, so it must be set before the list is first laid out.
     */
    ItemInflater inflater;

    @SafeVarargs
    public final void addItems(T... t)
    {
        // With no arguments nothing is added; several calls append their items in call order.
        items.addAll(Arrays.asList(t));
    }

    public void setOnSelectedItem(OnSelectedItem<T> onSelectedItem)
    {
        this.onSelectedItem = onSelectedItem;
    }

    public void setBindViewHolder(BindViewHolder<T> bindViewHolder)
    {
        this.bindViewHolder = bindViewHolder;
    }

    public void setInflater(@NonNull ItemInflater inflater)
    {
        this.inflater = inflater;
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
        return inflater.inflate(R.layout.dialog_select, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.dialog_select_recyclerView);
        // A new adapter is made for each created view, but it reads the same items list and
        // callbacks.
        adapter = new Adapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        titleTextView = view.findViewById(R.id.dialog_select_title);
        // show() only stores the title because the view does not exist yet; it reaches the screen
        // here.
        titleTextView.setText(title);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Dialog d = getDialog();

        if (d != null)
        {
            // After super.onStart the dialog's views exist, so the Material bottom sheet container
            // can be found and set to MATCH_PARENT height.
            d.findViewById(R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before the Dialog is built for the custom style to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogStyle);
    }

    public void show(String title, FragmentManager fragmentManager)
    {
        this.title = title;
        // The fixed tag names this sheet inside the fragment manager.
        super.show(fragmentManager, "SELECT_DIALOG");
    }

    public interface ItemInflater
    {
        /**
         * The adapter does not override getItemViewType, so viewType is always 0 here.
         */
        View inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, int viewType);
    }

    public interface OnSelectedItem<T>
    {
        /**
         * The dialog is passed along because tapping does not dismiss it; the callback decides
         * whether to close it.
         */
        void onSelected(T item, SelectItemDialog<T> selectItemDialog);
    }

    public interface BindViewHolder<T>
    {
        void bind(T obj, View itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            itemView.setOnClickListener
                    (
                            (v) -> onSelectedItem.onSelected(items.get(getBindingAdapterPosition()), SelectItemDialog.this)
                    );
        }
    }

    public class Adapter extends RecyclerView.Adapter<SelectItemDialog<T>.ViewHolder>
    {
        @NonNull
        @Override
        public SelectItemDialog<T>.ViewHolder onCreateViewHolder
                (
                        @NonNull ViewGroup parent,
                        int viewType
                )
        {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            // Row creation is left entirely to the caller's inflater, using a LayoutInflater from
            // the fragment's context.
            View view = inflater.inflate(layoutInflater, parent, viewType);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder
                (
                        @NonNull SelectItemDialog<T>.ViewHolder holder,
                        int position
                )
        {
            // The binder gets the raw itemView, since ViewHolder keeps no view references of its
            // own.
            bindViewHolder.bind(items.get(position), holder.itemView);
        }

        @Override
        public int getItemCount()
        {
            return items.size();
        }
    }
}
