/*
 * Maps a fixed index to one of seventeen parameterless actions. Some navigate through
 * AppNavigator2 and return Unit. Others return a value such as the shared stream client, a random
 * Int, an empty list, null, or results of wj helpers built from route objects or ListItem's
 * serializer.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.core.navigation.WebPage
import com.peldavex.ai.compose.feature.case.navigation.CaseRoutes
import com.peldavex.ai.compose.feature.login.navigation.LoginRoutes
import com.peldavex.ai.compose.feature.mine.navigation.MineDestination
import com.peldavex.ai.compose.feature.mine.navigation.MineRoutes
import items.ListItem
import network.StreamClientHolder
import app.rank.RankRule

class MineRouteProvider(private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                AppNavigator2.navigate(MineDestination)
                return Unit
            }
            1 -> {
                return androidx.compose.runtime.e3_2.g(false)
            }
            2 -> {
                AppNavigator2.navigate(RankRule)
                return Unit
            }
            3 -> {
                // The base address is trimmed and stripped of trailing slashes before one slash
                // and the page name are added, so the joined path never has a doubled slash there.
                AppNavigator2.navigate(
                    WebPage("会员服务", "https://service.example/".trim().toString().trimEnd('/') + "/member_service.html")
                )
                return Unit
            }
            4 -> {
                return Unit
            }
            5 -> {
                AppNavigator2.navigateBack()
                return Unit
            }
            6 -> {
                return StreamClientHolder.streamClient
            }
            7 -> {
                // If nextInt stays below its bound, the result lies between 65536 and 2147483647:
                // the largest draw, 2147418111, plus 65536 gives 2147483647, so the sum cannot
                // wrap negative.
                return jj.c_2.Default.nextInt(2147418112) + 65536
            }
            8 -> {
                return Unit
            }
            9 -> {
                AppNavigator2.navigateBack()
                return Unit
            }
            10 -> {
                // The string passed with each route object is that object's fully qualified name.
                return wj.u0_2(
                    "com.peldavex.ai.compose.feature.mine.navigation.MineRoutes.EditProfile",
                    MineRoutes.EditProfile,
                    arrayOf<Annotation>()
                )
            }
            11 -> {
                return wj.e_2(ListItem.serializer())
            }
            12 -> {
                return wj.u0_2(
                    "com.peldavex.ai.compose.feature.case.navigation.CaseRoutes.CloseCase",
                    CaseRoutes.CloseCase,
                    arrayOf<Annotation>()
                )
            }
            13 -> {
                return null
            }
            14 -> {
                return xj.w_2.b_3
            }
            15 -> {
                return ArrayList<Any?>()
            }
            else -> {
                return wj.u0_2(
                    "com.peldavex.ai.compose.feature.login.navigation.LoginRoutes.Login",
                    LoginRoutes.Login,
                    arrayOf<Annotation>()
                )
            }
        }
    }

}
