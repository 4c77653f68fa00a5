package routes

import app.misc.InterrogateRoute

/**
 * 嫌疑人对话页的路由：即问询页路由 [InterrogateRoute]，参数按嫌疑人列表里的叫法给出。
 */
fun SuspectChatRoute(
    suspectId: String,
    suspectsPlayId: String,
    autoPlayEnabled: Boolean,
    avatarUrl: String,
    maxRoleRound: Int,
    isEnd: Boolean,
    caseStoryId: String,
    isEvaluation: Boolean,
): InterrogateRoute = InterrogateRoute(
    suspectId = suspectId,
    saveId = suspectsPlayId,
    autoVoice = autoPlayEnabled,
    detectiveAvatar = avatarUrl,
    maxRoleRound = maxRoleRound,
    readOnly = isEnd,
    caseStoryId = caseStoryId,
    assessmentReady = isEvaluation,
)
