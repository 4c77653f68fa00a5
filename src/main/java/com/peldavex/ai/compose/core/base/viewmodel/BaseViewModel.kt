/*
 * Base class that plugs into the androidx ViewModel lifecycle.
 */
package com.peldavex.ai.compose.core.base.viewmodel

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

}
