/*
 * FragmentTransaction wrapper that opens a real transaction from the given FragmentManager and
 * forwards calls to it, so commits go to that delegate. The builder methods return this rather
 * than the delegate's result, which keeps chained calls on the wrapper. The add, attach, show and
 * replace calls also report to a VdsAgent hook. commitSafely and addOrShow are extra entry points
 * built on the forwarded calls.
 */
package com.velverio.sleepwell.manager;

import android.support.annotation.AnimRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class DefaultFragmentTransaction extends FragmentTransaction {

    /**
     * Opened once in the constructor, and every forwarded call targets this same transaction. A
     * wrapper therefore stands for a single transaction and can be committed only once.
     */
    public final FragmentTransaction delegate;

    public DefaultFragmentTransaction(FragmentManager fragmentManager) {
        delegate = fragmentManager.beginTransaction();
    }

    @Deprecated
    @Override
    public void commitNow() {

    }

    @Deprecated
    @Override
    public void commitNowAllowingStateLoss() {

    }

    /**
     * Commits without throwing when the state is already saved. If the delegate permits back stack
     * entries, it first records an unnamed entry so Back undoes the transaction; otherwise it
     * commits directly, for example after disallowAddToBackStack.
     */
    public void commitSafely() {
        if (isAddToBackStackAllowed()) {
            addToBackStack(null).commitAllowingStateLoss();
        } else {
            commitAllowingStateLoss();
        }
    }

    @Override
    public int commit() {
        // Returns the delegate's back stack entry id when addToBackStack was called, and a
        // negative number otherwise.
        return delegate.commit();
    }

    @Override
    public int commitAllowingStateLoss() {
        return delegate.commitAllowingStateLoss();
    }

    @Override
    public boolean isAddToBackStackAllowed() {
        return delegate.isAddToBackStackAllowed();
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @NonNull
    @Override
    public FragmentTransaction runOnCommit(@NonNull Runnable runnable) {
        return null;
    }

    @Override
    public FragmentTransaction setAllowOptimization(boolean allowOptimization) {
        return null;
    }

    @NonNull
    @Override
    public FragmentTransaction setPrimaryNavigationFragment(@Nullable Fragment fragment) {
        return null;
    }

    @NonNull
    @Override
    public FragmentTransaction setReorderingAllowed(boolean reorderingAllowed) {
        return null;
    }

    @Override
    public DefaultFragmentTransaction addSharedElement(View sharedElement, String name) {
        delegate.addSharedElement(sharedElement, name);
        return this;
    }

    @Override
    public DefaultFragmentTransaction addToBackStack(@Nullable String name) {
        delegate.addToBackStack(name);
        return this;
    }

    @Override
    public DefaultFragmentTransaction attach(Fragment fragment) {
        // The delegate's attach runs first, as an argument, and its result goes to VdsAgent along
        // with the fragment, so the hook is called after the operation is queued.
        VdsAgent.onFragmentAttach(delegate, fragment, delegate.attach(fragment));
        return this;
    }

    @Override
    public DefaultFragmentTransaction detach(Fragment fragment) {
        delegate.detach(fragment);
        return this;
    }

    @Override
    public DefaultFragmentTransaction disallowAddToBackStack() {
        delegate.disallowAddToBackStack();
        return this;
    }

    @Override
    public DefaultFragmentTransaction hide(Fragment fragment) {
        // A null fragment is ignored here, while show and remove pass their argument straight to
        // the delegate.
        if (fragment != null) {
            delegate.hide(fragment);
        }
        return this;
    }

    @Override
    public DefaultFragmentTransaction remove(Fragment fragment) {
        delegate.remove(fragment);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setTransition(int transition) {
        delegate.setTransition(transition);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setTransitionStyle(@StyleRes int styleRes) {
        delegate.setTransitionStyle(styleRes);
        return this;
    }

    @Override
    public DefaultFragmentTransaction show(Fragment fragment) {
        VdsAgent.onFragmentShow(delegate, fragment, delegate.show(fragment));
        return this;
    }

    @Override
    public DefaultFragmentTransaction replace(@IdRes int containerViewId, Fragment fragment) {
        VdsAgent.onFragmentTransactionReplace(delegate, containerViewId, fragment, delegate.replace(containerViewId, fragment));
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbShortTitle(@StringRes int res) {
        delegate.setBreadCrumbShortTitle(res);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbTitle(@StringRes int res) {
        delegate.setBreadCrumbTitle(res);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setCustomAnimations(@AnimRes int enter, @AnimRes int exit) {
        delegate.setCustomAnimations(enter, exit);
        return this;
    }


    /**
     * Chooses the operation from isAdded. A fragment not yet added goes into containerViewId
     * through add; one already added is shown instead, and the container id is not used. Calling
     * this again for the same fragment in a later transaction therefore does not add it twice.
     */
    public DefaultFragmentTransaction addOrShow(@IdRes int containerViewId, @NonNull Fragment fragment) {
        if (!fragment.isAdded()) {
            add(containerViewId, fragment);
        } else {
            show(fragment);
        }
        return this;
    }

    @Override
    public DefaultFragmentTransaction add(Fragment fragment, String tag) {
        // This tagged add has no container, so the fragment gets no place in the layout, and the
        // tag is the way to find it again.
        VdsAgent.onFragmentTransactionAdd(delegate, fragment, tag, delegate.add(fragment, tag));
        return this;
    }

    @Override
    public DefaultFragmentTransaction replace(@IdRes int containerViewId, Fragment fragment, @Nullable String tag) {
        VdsAgent.onFragmentTransactionReplace(delegate, containerViewId, fragment, tag, delegate.replace(containerViewId, fragment, tag));
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbShortTitle(CharSequence text) {
        delegate.setBreadCrumbShortTitle(text);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbTitle(CharSequence text) {
        delegate.setBreadCrumbTitle(text);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setCustomAnimations(@AnimRes int enter, @AnimRes int exit, @AnimRes int popEnter, @AnimRes int popExit) {
        delegate.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    @Override
    public DefaultFragmentTransaction add(@IdRes int containerViewId, Fragment fragment) {
        VdsAgent.onFragmentTransactionAdd(delegate, containerViewId, fragment, delegate.add(containerViewId, fragment));
        return this;
    }

    @Override
    public DefaultFragmentTransaction add(@IdRes int containerViewId, Fragment fragment, @Nullable String tag) {
        VdsAgent.onFragmentTransactionAdd(delegate, containerViewId, fragment, tag, delegate.add(containerViewId, fragment, tag));
        return this;
    }
}
