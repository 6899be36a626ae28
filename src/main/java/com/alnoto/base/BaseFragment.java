package com.alnoto.base;

import androidx.fragment.app.Fragment;

/**
 * Common parent of the app's fragments; each inflates and binds its own view.
 */
public class BaseFragment extends Fragment {
}
