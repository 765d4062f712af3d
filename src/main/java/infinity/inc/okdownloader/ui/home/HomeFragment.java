package infinity.inc.okdownloader.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import infinity.inc.okdownloader.R;
import infinity.inc.okdownloader.databinding.FragmentHomeBinding;
import infinity.inc.okdownloader.ui.home.download.DownloadFragment;
import infinity.inc.okdownloader.ui.home.history.HistoryFragment;

/**
 * The Download and History tabs. The pager tells each tab through setUserVisibleHint when it shows.
 */
public class HomeFragment extends Fragment {

    private static final int[] TITLES = {R.string.tab_download, R.string.tab_history};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentHomeBinding binding = FragmentHomeBinding.inflate(inflater, container, false);
        binding.homeViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new DownloadFragment() : new HistoryFragment();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        binding.homeTabLayout.setupWithViewPager(binding.homeViewPager);
        return binding.getRoot();
    }
}
