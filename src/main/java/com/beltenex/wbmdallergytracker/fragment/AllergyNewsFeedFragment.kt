/*
 * Lists top news items, showing a ten-row shimmer adapter until the first list arrives.
 * onViewCreated builds the ViewModel through a repository whose Retrofit client uses the
 * environment's search base URL. loadNews then requests top news and observes the list. It must
 * run after onViewCreated; otherwise viewModel is still null and the call does nothing. Each
 * non-null update replaces the current adapter with a new news adapter.
 */
package com.beltenex.wbmdallergytracker.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltenex.android.content.service.NewsFeedApiService
import com.beltenex.android.content.service.NewsFeedRepository
import com.beltenex.android.content.viewmodel.NewsFeedViewModel
import com.welrafen.wbmdcontent.viewmodelfactory.NewsFeedViewModelFactory
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.adapter.AllegyShimmerNewsAdapter
import com.beltenex.wbmdallergytracker.adapter.AllergyNewsFeedAdapter

import beltenex.com.environmentswitcher.EnvironmentManager

class AllergyNewsFeedFragment : Fragment() {
    private var viewModel: NewsFeedViewModel? = null

    /**
     * A member function, so an existing instance is needed to call it; it returns a new fragment
     * with no arguments.
     */
    fun newInstance(): AllergyNewsFeedFragment {

        return AllergyNewsFeedFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = inflater.inflate(R.layout.fragment_news_feed, container, false)
        // The non-null assertion throws if the layout has no view with this id.
        recyclerView = layout.findViewById<RecyclerView>(R.id.allergy_news_list)!!
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = AllegyShimmerNewsAdapter(10)

        return layout
    }

    lateinit var recyclerView: RecyclerView
    lateinit var adapterAllergy: AllergyNewsFeedAdapter


    private fun setupListener() {
        val environmentManager = EnvironmentManager.getInstance(context)
        val newsFeedApiService = NewsFeedApiService()
        val newsFeedBaseUrl =
            environmentManager.spiderSearchBaseApi
        val apiService = newsFeedApiService.getRetrofitClient(newsFeedBaseUrl)
        val newsFeedRepository = NewsFeedRepository(environmentManager, apiService)
        val factory = NewsFeedViewModelFactory(newsFeedRepository)
        // Scoped to this fragment, so the same ViewModel comes back across configuration changes.
        viewModel =
            ViewModelProviders
                .of(this, factory)
                .get(NewsFeedViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListener()

    }

    /**
     * A single shared instance; observing again with the same owner and observer is ignored by
     * LiveData, so repeated loadNews calls do not double the updates.
     */
    private val dataObserver = object : Observer<List<NewsFeedItem>?> {
        override fun onChanged(newsList: List<NewsFeedItem>?) {
            // A null list is ignored, so the shimmer or the previous news stays on screen.
            newsList?.let { list ->
                Log.e(TAG, ": " + list)
                adapterAllergy = AllergyNewsFeedAdapter(list, requireContext())
                recyclerView.adapter = adapterAllergy
            }

        }
    }
    val TAG = this::class.java.simpleName
    fun loadNews() {
        viewModel?.getTopNews(true)
        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume for a
        // new view.
        viewModel?.newsList?.observe(viewLifecycleOwner, dataObserver)
    }
}
