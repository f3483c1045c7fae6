package com.beltenex.android.activity.healthtools.saved.fragments

/* used for base abstract class to identify fragments to edit user fields */
abstract class BaseEditUserFieldFragment : BaseEditProfileFragment()
