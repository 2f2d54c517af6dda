/*
 * Empty Fragment subclass that HowToUseFragment and VideoListFragment both extend.
 */
package app.video.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
