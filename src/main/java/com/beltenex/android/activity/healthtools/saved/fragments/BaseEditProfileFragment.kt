/*
 * Base class for profile-editing fragments that must be hosted in EditProfileActivity. Every
 * subclass gets the same EditProfileViewModel, scoped to the host activity, so a value edited in
 * one fragment can be read by the others. When a fragment is created, it sets the action bar title
 * and up icon from the overridable toolbarTitle and toolbarIcon hooks. Navigation requests are
 * passed on to the activity.
 */
package com.beltenex.android.activity.healthtools.saved.fragments

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.saved.activity.EditProfileActivity
import com.beltenex.android.activity.healthtools.saved.model.EditProfileViewModel
import com.beltenex.android.base.BaseFragment

abstract class BaseEditProfileFragment : BaseFragment() {

    /**
     * Scoped to the activity rather than the fragment, so fragments pushed on top of each other
     * read and write one shared instance.
     */
    private val editProfileViewModel: EditProfileViewModel by activityViewModels()

    protected val viewModel: EditProfileViewModel
        get() = editProfileViewModel

    /**
     * Casts the host to EditProfileActivity, so the cast throws if another activity hosts the
     * fragment.
     */
    protected fun pushNewFragment(fragment: BaseEditProfileFragment) =
        (requireActivity() as EditProfileActivity).addNewFragment(fragment)

    protected fun addFragmentWithVerticalTransition(fragment: BaseEditProfileFragment) {
        (requireActivity() as EditProfileActivity).addFragmentWithVerticalTransition(fragment)
    }

    private fun setHomeIcon() {
        (requireActivity() as EditProfileActivity).supportActionBar?.setHomeAsUpIndicator(
            toolbarIcon()
        )
    }

    private fun setToolbarTitle() {
        (requireActivity() as EditProfileActivity).supportActionBar?.title = toolbarTitle()
    }

    protected open fun toolbarIcon(): Int = R.drawable.ic_close
    protected open fun toolbarTitle(): String = "Edit profile"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view exists, so overrides of toolbarTitle and toolbarIcon
        // cannot read views.
        setToolbarTitle()
        setHomeIcon()
    }

    override fun onStart() {
        super.onStart()
    }

    open fun onSavedSuccessfully() {}
}
