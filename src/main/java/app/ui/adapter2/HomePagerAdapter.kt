/*
 * Keeps a list of fragments, each with an empty title, for a pager and reports the page count to a
 * ViewPagerController. n must run first with a container that has an id; it stores viewPager, and
 * only after that does addFragment notify observers and push the new count. m switches menu
 * visibility and state from the previous fragment in f to the new one and records it as
 * primaryFragment.
 */
package app.ui.adapter2

import android.database.DataSetObservable
import android.database.DataSetObserver

import androidx.fragment.app.a_2
import androidx.fragment.app.e0_2
import androidx.fragment.app.i_2
import androidx.lifecycle.q_2

import com.peldavex.ai.ui.activity.HomeActivity
import com.peldavex.ai.ui.fragment.HomeFragment

import widget.ViewPagerController

class HomePagerAdapter<F : i_2?>(activity: HomeActivity) :
  e0_2(activity.supportFragmentManager) {
  /**
   * fragments and titles stay in step because each add puts a fragment and an empty title at the
   * same index.
   */
  val fragments = ArrayList<i_2?>()
  val titles = ArrayList<String?>()
  val countAllPages: Boolean
  var viewPager: ViewPagerController? = null
  var primaryFragment: F? = null

  fun addFragment(fragment: HomeFragment?) {
    val index: Int = fragments.size
    if (index <= fragments.size) {
      fragments.add(index, fragment)
      titles.add(index, "")
      if (viewPager != null) {
        // Tell the registered observers that the data set changed
        synchronized(this) {
          val observer = b_3 as DataSetObserver?
          observer?.onChanged()
        }
        (a as DataSetObservable).notifyChanged()
        // countAllPages is set true in init, so the pager gets the full count: three added
        // fragments give setPageCount(3).
        if (countAllPages) viewPager!!.setPageCount(fragments.size)
        else viewPager!!.setPageCount(1)
      }
    }
  }

  override fun f(): Int {
    return fragments.size
  }

  /**
   * Returns -2 for an i_2 that is no longer in fragments and -1 for everything else, including
   * objects that are not i_2.
   */
  override fun g(`object`: Any): Int {
    if (`object` is i_2) {
      if (!fragments.contains(`object` as i_2)) {
        // The fragment is no longer in the list
        return -2
      }
    }
    return -1
  }

  override fun m(container: ViewPagerController, `object`: Any) {
    val fragment = `object` as i_2
    // The switch runs only when a different fragment arrives, and the old fragment loses menu
    // visibility before the new one gains it.
    if (fragment !== f) {
      val fragmentManager = c
      val currentFragment = f
      if (currentFragment != null) {
        currentFragment.setMenuVisibility(false)
        // Behaviour 1: only the current fragment is resumed
        if (d == 1) {
          if (e == null) {
            e = a_2(fragmentManager)
          }
          e!!.i(currentFragment, q_2.b.STARTED)
        } else {
          currentFragment.setUserVisibleHint(false)
        }
      }
      fragment.setMenuVisibility(true)
      if (d == 1) {
        if (e == null) {
          e = a_2(fragmentManager)
        }
        e!!.i(fragment, q_2.b.RESUMED)
      } else {
        fragment.setUserVisibleHint(true)
      }
      f = fragment
    }
    // This is checked apart from f, so primaryFragment still follows the object when the switch
    // above is skipped.
    if (primaryFragment !== `object`) {
      primaryFragment = fragment as F
    }
  }

  override fun n(container: ViewPagerController) {
    // A container with id -1 throws; any other id is stored so that later addFragment calls can
    // update its page count.
    if (container.getId() != -1) {
      viewPager = container
      container.setPageCount(if (countAllPages) fragments.size else 1)
    } else {
      throw IllegalStateException("ViewPager with adapter $this requires a view id")
    }
  }

  init {
    countAllPages = true
  }
}
