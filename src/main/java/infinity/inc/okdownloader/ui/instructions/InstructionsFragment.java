/*
 * Shows a fixed instructions layout; no binding is kept, since nothing on the screen changes after
 * inflation.
 */
package infinity.inc.okdownloader.ui.instructions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import infinity.inc.okdownloader.databinding.FragmentInstructionsBinding;

/**
 * How to copy a video's address and download it.
 */
public class InstructionsFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container.
        return FragmentInstructionsBinding.inflate(inflater, container, false).getRoot();
    }
}
