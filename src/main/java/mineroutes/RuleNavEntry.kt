package mineroutes

import kotlinx.serialization.Serializable
import nav.NavRoute

/** 等级规则页（侦探等级与经验规则）。 */
@Serializable
data object RuleNavEntry : NavRoute {
    override fun toString(): String = "Rule"
}
