/*
 * Builds a two-page ViewPager with matching tabs: the Download page at position 0 and History at
 * position 1. It listens for the reload broadcast while its view exists. On a broadcast, the
 * intent's extras become the arguments of each DownloadFragment the child fragment manager
 * currently holds, and then the pager moves to position 0.
 */
package infinity.inc.okdownloader.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import infinity.inc.okdownloader.utils.Util;

/**
 * The Download and History tabs. The pager tells each tab through setUserVisibleHint when it shows.
 * A repeat request (Util.sendReload) hands its address to the Download tab and switches to it.
 */
public class HomeFragment extends Fragment {

    /**
     * Tab title string ids. The array length fixes the page count, and index 0 must stay the
     * Download tab, which getItem and the receiver both assume.
     */
    private static final int[] TITLES = {R.string.tab_download, R.string.tab_history};

    private FragmentHomeBinding binding;

    private final BroadcastReceiver reload = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only fragments the pager has already created are in this list.
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment instanceof DownloadFragment) {
                    fragment.setArguments(intent.getExtras());
                }
            }
            // Switching pages after the arguments are set lets the Download tab find the new
            // address when it becomes visible.
            binding.homeViewPager.setCurrentItem(0);
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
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
        // Registered on each view creation and unregistered in onDestroyView, so the receiver only
        // touches binding while a view exists.
        requireContext().registerReceiver(reload, new IntentFilter(Util.ACTION_RELOAD_BY_URL));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requireContext().unregisterReceiver(reload);
    }
}
