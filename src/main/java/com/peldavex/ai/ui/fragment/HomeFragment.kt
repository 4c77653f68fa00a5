package com.peldavex.ai.ui.fragment

import com.peldavex.ai.app.AppFragment
import com.peldavex.ai.ui.activity.HomeActivity
import resources.R

/** A page of HomeActivity's pager. */
class HomeFragment : AppFragment<HomeActivity>() {

    override fun getLayoutId(): Int = R.layout.home_fragment

    override fun initView() {}

    override fun initData() {}
}
