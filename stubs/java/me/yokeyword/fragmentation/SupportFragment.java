// Stand-in for Fragmentation's SupportFragment: child fragments shown/hidden by tag, onSupportVisible/Invisible.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class SupportFragment extends Fragment {

    private boolean mIsSupportVisible;

    /**
     * Only these two visibility hooks are dispatched; unlike Fragmentation, no onLazyInitView call
     * comes before the first onSupportVisible.
     */
    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsSupportVisible && isShownToUser()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIsSupportVisible) {
            dispatchSupportVisible(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden && mIsSupportVisible) {
            dispatchSupportVisible(false);
        } else if (!hidden && !mIsSupportVisible && isResumed() && isShownToUser()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isResumed()) return;
        if (!isVisibleToUser && mIsSupportVisible) {
            dispatchSupportVisible(false);
        } else if (isVisibleToUser && !mIsSupportVisible && isShownToUser()) {
            dispatchSupportVisible(true);
        }
    }

    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return findFragment(getChildFragmentManager(), fragmentClass);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        loadMultipleRootFragment(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(SupportFragment showFragment) {
        showHideFragment(getChildFragmentManager(), showFragment);
    }

    private boolean isShownToUser() {
        Fragment f = this;
        while (f != null) {
            if (f.isHidden() || !f.getUserVisibleHint()) return false;
            f = f.getParentFragment();
        }
        return true;
    }

    private void dispatchSupportVisible(boolean visible) {
        mIsSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (!isAdded()) return;
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (!(child instanceof SupportFragment)) continue;
            SupportFragment c = (SupportFragment) child;
            if (visible && !c.mIsSupportVisible && c.isResumed() && c.isShownToUser()) {
                c.dispatchSupportVisible(true);
            } else if (!visible && c.mIsSupportVisible) {
                c.dispatchSupportVisible(false);
            }
        }
    }

    static <T extends SupportFragment> T findFragment(FragmentManager fm, Class<T> fragmentClass) {
        Fragment f = fm.findFragmentByTag(fragmentClass.getName());
        return fragmentClass.isInstance(f) ? fragmentClass.cast(f) : null;
    }

    static void loadMultipleRootFragment(FragmentManager fm, int containerId, int showPosition,
                                         SupportFragment... toFragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment f = toFragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    static void showHideFragment(FragmentManager fm, SupportFragment showFragment) {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f != showFragment && f.getId() == showFragment.getId() && !f.isHidden()) {
                ft.hide(f);
            }
        }
        ft.show(showFragment);
        ft.commitAllowingStateLoss();
    }
}
