package com.peldavex.ai.caseplay

import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.runBlocking
import stubs.server.StandInServer

/** Case play needs an account: signs [token] in, a user of its own (the demo user's fields copied). */
fun signInPlayer(token: String) {
    StandInServer.USERS[token] = LinkedHashMap(StandInServer.USERS.getValue("demo-token"))
    runBlocking { AppStore.put("kv_token", token) }
}
