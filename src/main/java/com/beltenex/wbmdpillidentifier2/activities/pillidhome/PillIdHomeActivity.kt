/*
 * Hosts the pill identifier home screen. It inflates its layout, pads the fragment container (not
 * the root) for system bars on newer Android, and puts a PillIdHomeFragment into that container.
 */
package com.beltenex.wbmdpillidentifier2.activities.pillidhome

import android.os.Bundle
import com.beltenex.wbmdpillidentifier2.R
import com.beltenex.wbmdpillidentifier2.activities.PillIdBaseActivity
import com.beltenex.wbmdpillidentifier2.databinding.ActivityPillIdHomeBinding

class PillIdHomeActivity : PillIdBaseActivity() {

    private lateinit var binding: ActivityPillIdHomeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPillIdHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleEdgeToEdgeForOS15Above(binding.pillidHomeFragContainer)
        setUpFragment()
    }

    private fun setUpFragment() {
            // replace removes any fragment already in the container, such as one restored after
            // recreation, so only the new instance remains under the tag.
            supportFragmentManager.beginTransaction().replace(
                R.id.pillid_home_frag_container,
                PillIdHomeFragment(),
                "pillIdHomeFragment"
            ).commit()
    }

}
