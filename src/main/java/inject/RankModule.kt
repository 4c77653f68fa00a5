/*
 * Holds the rank feature's module, built once in the object initializer, plus four p_2 definition
 * classes that each return a new instance on every invoke. The repository definition needs no
 * input; the other three cast the first argument to fl.a_2 and call its a with a class to get
 * their constructor argument.
 */
package inject

import com.peldavex.ai.compose.feature.chat.view.component.ComponentLambda
import com.peldavex.ai.compose.feature.rank.repository.RankRepository
import com.peldavex.ai.compose.feature.rank.viewModel.RankCaseViewModel
import com.peldavex.ai.compose.feature.rank.viewModel.RankCreatorViewModel
import com.peldavex.ai.compose.feature.rank.viewModel.RankPlayerViewModel
import com.peldavex.ai.compose.feature.rank.viewModel.RankTabViewModel
import fj.p_2

object RankModule {
    /**
     * Koin module of the rank feature; its definitions are configured by [ComponentLambda].
     */
    @JvmField
    val module: al.a_2

    init {
        // The module starts as al.a_2(0) and is filled by ComponentLambda(12) before being
        // assigned, so module is set only after invoke returns.
        val definitions = ComponentLambda(12)
        val rankModule = al.a_2(0)
        definitions.invoke(rankModule)
        module = rankModule
    }

    class RepositoryDefinition : p_2 {

        override fun invoke(scope: Any?, params: Any?): Any? {
            return RankRepository()
        }
    }

    class CounterViewModelDefinition : p_2 {
        override fun invoke(scope: Any?, params: Any?): Any? {
            // Builds a RankTabViewModel; the value from a(Int::class) is cast to Number, so any
            // Number is accepted and anything else throws ClassCastException.
            val initialCount = ((scope as fl.a_2).a(Int::class) as Number).toInt()
            return RankTabViewModel(initialCount)
        }
    }

    class RankViewModelDefinition : p_2 {
        override fun invoke(scope: Any?, params: Any?): Any? {
            val repository = (scope as fl.a_2).a(RankRepository::class) as RankRepository
            return RankPlayerViewModel(repository)
        }
    }

    class DetailViewModelDefinition : p_2 {
        override fun invoke(scope: Any?, params: Any?): Any? {
            val repository = (scope as fl.a_2).a(RankRepository::class) as RankRepository
            return RankCaseViewModel(repository)
        }
    }

    class StatsViewModelDefinition : p_2 {
        override fun invoke(scope: Any?, params: Any?): Any? {
            val repository = (scope as fl.a_2).a(RankRepository::class) as RankRepository
            return RankCreatorViewModel(repository)
        }
    }
}
