/*
 * Pops the current screen off the back stack and hands a new copy result to the screen beneath it.
 */
package app.resultpage

import copy.CopyResult
import copy.CopyResultNavType
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.core.navigation.NavCommand
import result.ResultViewModel

fun ResultViewModel.sendResultAndBack() {
    val result = CopyResult()
    AppNavigator2
        .requireNavigator()
        .execute(NavCommand.PopBackStackWithResult(CopyResultNavType, result))
}
