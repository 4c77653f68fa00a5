/*
 * Packs two four-argument lambdas into one function object chosen by switchId. Branch 0 wraps a
 * composable item body and folds the item's change state into the flags before calling it. Every
 * other switchId binds stored query arguments into the SQLite program and then returns a cursor.
 */
package androidx.compose.foundation.lazy

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

class k_2(
    val target: Any?,
    val switchId: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (switchId) {
            0 -> {
                val content = target as o0.e_2
                val item = p1 as e_2
                p2 as Int
                val composer = p3 as androidx.compose.runtime.l_2
                var changed = p4 as Int
                // When bits 1 and 2 are both clear, 4 is ORed in if composer.M(item) returns true
                // and 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.M(item)) 4 else 2
                }
                // The second argument is true unless bits 0x83 equal 130; for example changed = 2
                // gives 2, which counts as true.
                if (composer.B(changed and 1, (changed and 0x83) != 130)) {
                    // Only bits 0xe of changed are passed on to the content.
                    content.invoke(item, composer, changed and 0xe)
                } else {
                    composer.u()
                }
                Unit
            }

            else -> {
                val factory = target as p6.d_2.c_2.a
                p1 as SQLiteDatabase
                val driver = p2 as SQLiteCursorDriver
                val editTable = p3 as String?
                val query = p4 as SQLiteQuery
                val program: n6.c_2 = o6.f_2(query)
                val source = factory.`this$0`
                // Bind each stored argument by its recorded type
                val length = source.d.size
                // Index 0 is skipped; a type code outside 1..5 binds nothing at that index.
                for (i in 1 until length) {
                    when (source.d[i]) {
                        1 -> program.h(i, source.e[i])
                        2 -> program.z(i, source.f[i])
                        3 -> program.w(i, source.g[i]!!)
                        4 -> program.c0(source.h[i]!!, i)
                        5 -> program.j(i)
                    }
                }
                // The cursor is built from the driver, table and query, not from the bound
                // program.
                SQLiteCursor(driver, editTable, query)
            }
        }
    }

}
